/*
 * Lets a Hilt component inject dependencies into a ListenTalkActivity instance.
 */
package com.solravan.ai.feature.home.listen;

public interface ListenTalkActivity_GeneratedInjector {
  void injectListenTalkActivity(ListenTalkActivity listenTalkActivity);
}

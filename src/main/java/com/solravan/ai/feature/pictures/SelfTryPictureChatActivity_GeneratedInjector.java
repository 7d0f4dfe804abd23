/*
 * Declares one method that performs member injection into a SelfTryPictureChatActivity.
 */
package com.solravan.ai.feature.pictures;

public interface SelfTryPictureChatActivity_GeneratedInjector {
  void injectSelfTryPictureChatActivity(SelfTryPictureChatActivity selfTryPictureChatActivity);
}

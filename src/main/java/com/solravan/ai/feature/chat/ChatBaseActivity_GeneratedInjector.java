/*
 * Declares the method Hilt uses to inject dependencies into a ChatBaseActivity.
 */
package com.solravan.ai.feature.chat;

public interface ChatBaseActivity_GeneratedInjector {
  void injectChatBaseActivity(ChatBaseActivity chatBaseActivity);
}

/*
 * Declares one method that performs member injection into an AiSayPictureChatActivity.
 */
package com.solravan.ai.feature.pictures;

public interface AiSayPictureChatActivity_GeneratedInjector {
  void injectAiSayPictureChatActivity(AiSayPictureChatActivity aiSayPictureChatActivity);
}

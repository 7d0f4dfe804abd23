package com.solravan.ai.feature.tutor;

/**
 * Hilt's activity component implements this to fill the injected members of AiTutorChatActivity.
 */
public interface AiTutorChatActivity_GeneratedInjector {
  void injectAiTutorChatActivity(AiTutorChatActivity aiTutorChatActivity);
}

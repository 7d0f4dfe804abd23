package com.solravan.ai.feature.tutor;

/**
 * Hilt's activity component implements this to fill the injected members of AiTutorHistoryActivity.
 */
public interface AiTutorHistoryActivity_GeneratedInjector {
  void injectAiTutorHistoryActivity(AiTutorHistoryActivity aiTutorHistoryActivity);
}

package com.solravan.ai.feature.translate;

/**
 * Hook through which the component fills this activity's injected fields.
 */
public interface AiTranslateActivity_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link AiTranslateActivity} instance.
   */
  void injectAiTranslateActivity(AiTranslateActivity aiTranslateActivity);
}

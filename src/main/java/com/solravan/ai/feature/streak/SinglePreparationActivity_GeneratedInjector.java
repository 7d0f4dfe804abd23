package com.solravan.ai.feature.streak;

/**
 * Hook through which the component fills this activity's injected fields.
 */
public interface SinglePreparationActivity_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link SinglePreparationActivity} instance.
   */
  void injectSinglePreparationActivity(SinglePreparationActivity singlePreparationActivity);
}

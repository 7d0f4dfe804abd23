package com.solravan.ai.feature.streak;

/**
 * Hook through which the component fills this activity's injected fields.
 */
public interface StreakPreparationActivity_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link StreakPreparationActivity} instance.
   */
  void injectStreakPreparationActivity(StreakPreparationActivity streakPreparationActivity);
}

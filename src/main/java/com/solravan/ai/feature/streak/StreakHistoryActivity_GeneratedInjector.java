package com.solravan.ai.feature.streak;

/**
 * Hook through which the component fills this activity's injected fields.
 */
public interface StreakHistoryActivity_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link StreakHistoryActivity} instance.
   */
  void injectStreakHistoryActivity(StreakHistoryActivity streakHistoryActivity);
}

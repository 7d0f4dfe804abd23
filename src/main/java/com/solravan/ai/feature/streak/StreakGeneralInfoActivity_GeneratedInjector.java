package com.solravan.ai.feature.streak;

/**
 * Hook through which the component fills this activity's injected fields.
 */
public interface StreakGeneralInfoActivity_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link StreakGeneralInfoActivity} instance.
   */
  void injectStreakGeneralInfoActivity(StreakGeneralInfoActivity streakGeneralInfoActivity);
}

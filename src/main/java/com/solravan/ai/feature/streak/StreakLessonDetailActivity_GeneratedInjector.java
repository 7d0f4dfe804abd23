package com.solravan.ai.feature.streak;

/**
 * Hook through which the component fills this activity's injected fields.
 */
public interface StreakLessonDetailActivity_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link StreakLessonDetailActivity} instance.
   */
  void injectStreakLessonDetailActivity(StreakLessonDetailActivity streakLessonDetailActivity);
}

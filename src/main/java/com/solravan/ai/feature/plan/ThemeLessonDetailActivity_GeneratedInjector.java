/*
 * Declares the one call through which the dependency graph fills the injectable fields of a
 * ThemeLessonDetailActivity.
 */
package com.solravan.ai.feature.plan;

public interface ThemeLessonDetailActivity_GeneratedInjector {
  void injectThemeLessonDetailActivity(ThemeLessonDetailActivity themeLessonDetailActivity);
}

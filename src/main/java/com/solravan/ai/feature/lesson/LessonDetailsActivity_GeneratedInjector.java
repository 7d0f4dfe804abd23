package com.solravan.ai.feature.lesson;

/**
 * The component implements this to inject fields into LessonDetailsActivity instances.
 */
public interface LessonDetailsActivity_GeneratedInjector {
  void injectLessonDetailsActivity(LessonDetailsActivity unused);
}

package com.solravan.ai.feature.lesson;

/**
 * The component implements this to inject fields into LessonPracticeActivity instances.
 */
public interface LessonPracticeActivity_GeneratedInjector {
  void injectLessonPracticeActivity(LessonPracticeActivity unused);
}

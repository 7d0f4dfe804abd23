package com.solravan.ai.feature.lesson;

/**
 * The component implements this to inject fields into LessonFinishActivity instances.
 */
public interface LessonFinishActivity_GeneratedInjector {
  void injectLessonFinishActivity(LessonFinishActivity unused);
}

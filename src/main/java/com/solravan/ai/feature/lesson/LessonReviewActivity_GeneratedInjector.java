package com.solravan.ai.feature.lesson;

/**
 * The component implements this to inject fields into LessonReviewActivity instances.
 */
public interface LessonReviewActivity_GeneratedInjector {
  void injectLessonReviewActivity(LessonReviewActivity unused);
}

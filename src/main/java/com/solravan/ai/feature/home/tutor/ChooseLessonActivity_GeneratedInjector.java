/*
 * Declares the component method that performs injection into a ChooseLessonActivity instance.
 */
package com.solravan.ai.feature.home.tutor;

public interface ChooseLessonActivity_GeneratedInjector {
  void injectChooseLessonActivity(ChooseLessonActivity chooseLessonActivity);
}

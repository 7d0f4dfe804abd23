/*
 * Declares the component method that performs injection into a CreateTutorLessonActivity instance.
 */
package com.solravan.ai.feature.home.tutor;

public interface CreateTutorLessonActivity_GeneratedInjector {
  void injectCreateTutorLessonActivity(CreateTutorLessonActivity createTutorLessonActivity);
}

/*
 * Declares the component method that performs injection into a TutorTalkSavedActivity instance.
 */
package com.solravan.ai.feature.home.tutor;

public interface TutorTalkSavedActivity_GeneratedInjector {
  void injectTutorTalkSavedActivity(TutorTalkSavedActivity tutorTalkSavedActivity);
}

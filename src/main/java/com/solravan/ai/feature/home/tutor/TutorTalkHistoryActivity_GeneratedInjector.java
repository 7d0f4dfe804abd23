/*
 * Declares the component method that performs injection into a TutorTalkHistoryActivity instance.
 */
package com.solravan.ai.feature.home.tutor;

public interface TutorTalkHistoryActivity_GeneratedInjector {
  void injectTutorTalkHistoryActivity(TutorTalkHistoryActivity tutorTalkHistoryActivity);
}

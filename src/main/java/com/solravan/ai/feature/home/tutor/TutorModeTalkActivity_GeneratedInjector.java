/*
 * Declares the component method that performs injection into a TutorModeTalkActivity instance.
 */
package com.solravan.ai.feature.home.tutor;

public interface TutorModeTalkActivity_GeneratedInjector {
  void injectTutorModeTalkActivity(TutorModeTalkActivity tutorModeTalkActivity);
}

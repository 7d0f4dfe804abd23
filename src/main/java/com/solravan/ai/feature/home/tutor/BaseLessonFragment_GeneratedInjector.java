/*
 * Declares the component method that performs injection into a BaseLessonFragment instance.
 */
package com.solravan.ai.feature.home.tutor;

public interface BaseLessonFragment_GeneratedInjector {
  void injectBaseLessonFragment(BaseLessonFragment baseLessonFragment);
}

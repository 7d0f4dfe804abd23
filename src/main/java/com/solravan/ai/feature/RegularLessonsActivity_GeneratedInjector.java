/*
 * Entry point through which Dagger fills the injected fields of a RegularLessonsActivity.
 */
package com.solravan.ai.feature;

public interface RegularLessonsActivity_GeneratedInjector {
  void injectRegularLessonsActivity(RegularLessonsActivity regularLessonsActivity);
}

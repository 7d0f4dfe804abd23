/*
 * Declares the one call through which the dependency graph fills the injectable fields of a
 * StudyPlanActivity.
 */
package com.solravan.ai.feature.plan;

public interface StudyPlanActivity_GeneratedInjector {
  void injectStudyPlanActivity(StudyPlanActivity studyPlanActivity);
}

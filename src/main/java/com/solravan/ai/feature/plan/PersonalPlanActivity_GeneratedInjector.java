/*
 * Declares the one call through which the dependency graph fills the injectable fields of a
 * PersonalPlanActivity.
 */
package com.solravan.ai.feature.plan;

public interface PersonalPlanActivity_GeneratedInjector {
  void injectPersonalPlanActivity(PersonalPlanActivity personalPlanActivity);
}

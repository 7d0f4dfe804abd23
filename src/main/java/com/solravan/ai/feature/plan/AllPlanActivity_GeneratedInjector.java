/*
 * Declares the one call through which the dependency graph fills the injectable fields of an
 * AllPlanActivity.
 */
package com.solravan.ai.feature.plan;

public interface AllPlanActivity_GeneratedInjector {
  void injectAllPlanActivity(AllPlanActivity allPlanActivity);
}

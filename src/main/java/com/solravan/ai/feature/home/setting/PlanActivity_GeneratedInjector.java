/*
 * Lets a Hilt component inject dependencies into a PlanActivity instance.
 */
package com.solravan.ai.feature.home.setting;

public interface PlanActivity_GeneratedInjector {
  void injectPlanActivity(PlanActivity planActivity);
}

/*
 * Lets a Hilt component inject dependencies into a TestPreparationActivity instance.
 */
package com.solravan.ai.feature.home;

public interface TestPreparationActivity_GeneratedInjector {
  void injectTestPreparationActivity(TestPreparationActivity testPreparationActivity);
}

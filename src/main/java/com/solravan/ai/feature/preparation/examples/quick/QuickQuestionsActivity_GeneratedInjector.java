/*
 * Entry point a component implements to inject dependencies into a QuickQuestionsActivity.
 */
package com.solravan.ai.feature.preparation.examples.quick;

public interface QuickQuestionsActivity_GeneratedInjector {
  void injectQuickQuestionsActivity(QuickQuestionsActivity quickQuestionsActivity);
}

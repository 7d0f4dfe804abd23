/*
 * Entry point a component implements to inject dependencies into an AgainPracticeLinesActivity.
 */
package com.solravan.ai.feature.review;

public interface AgainPracticeLinesActivity_GeneratedInjector {
  void injectAgainPracticeLinesActivity(AgainPracticeLinesActivity againPracticeLinesActivity);
}

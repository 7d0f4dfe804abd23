package com.solravan.ai.feature.review;

/**
 * Entry point a component implements to inject dependencies into an UnfamiliarWordActivity.
 */
public interface UnfamiliarWordActivity_GeneratedInjector {
  void injectUnfamiliarWordActivity(UnfamiliarWordActivity unfamiliarWordActivity);
}

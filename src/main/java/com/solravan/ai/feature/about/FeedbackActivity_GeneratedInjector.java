/*
 * Entry point through which Dagger fills the injected fields of a FeedbackActivity.
 */
package com.solravan.ai.feature.about;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}

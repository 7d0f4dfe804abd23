/*
 * Entry point through which Dagger fills the injected fields of an AbsSavedActivity.
 */
package com.solravan.ai.feature;

public interface AbsSavedActivity_GeneratedInjector {
  void injectAbsSavedActivity(AbsSavedActivity absSavedActivity);
}

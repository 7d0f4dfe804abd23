/*
 * The one method through which Hilt_SavedActivity has a component inject a SavedActivity.
 */
package com.solravan.ai.feature;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface SavedActivity_GeneratedInjector {
  void injectSavedActivity(SavedActivity savedActivity);
}

/*
 * Entry point through which Dagger fills the injected fields of a DisplayLanguageActivity.
 */
package com.solravan.ai.feature.about;

public interface DisplayLanguageActivity_GeneratedInjector {
  void injectDisplayLanguageActivity(DisplayLanguageActivity displayLanguageActivity);
}

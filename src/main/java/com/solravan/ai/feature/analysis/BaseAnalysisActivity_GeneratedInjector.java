/*
 * Entry point through which Dagger fills the injected fields of a BaseAnalysisActivity.
 */
package com.solravan.ai.feature.analysis;

public interface BaseAnalysisActivity_GeneratedInjector {
  void injectBaseAnalysisActivity(BaseAnalysisActivity baseAnalysisActivity);
}

package com.solravan.ai.feature.review.collect;

/**
 * Entry point a component implements to inject dependencies into a LinesCollectActivity.
 */
public interface LinesCollectActivity_GeneratedInjector {
  void injectLinesCollectActivity(LinesCollectActivity linesCollectActivity);
}

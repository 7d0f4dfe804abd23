package com.solravan.ai.feature.review.collect;

/**
 * Entry point a component implements to inject dependencies into a WordLinesCollectActivity.
 */
public interface WordLinesCollectActivity_GeneratedInjector {
  void injectWordLinesCollectActivity(WordLinesCollectActivity wordLinesCollectActivity);
}

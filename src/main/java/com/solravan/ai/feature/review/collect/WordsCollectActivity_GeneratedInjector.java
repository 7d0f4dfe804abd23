package com.solravan.ai.feature.review.collect;

/**
 * Entry point a component implements to inject dependencies into a WordsCollectActivity.
 */
public interface WordsCollectActivity_GeneratedInjector {
  void injectWordsCollectActivity(WordsCollectActivity wordsCollectActivity);
}

package com.solravan.ai.feature.tutor;

/**
 * Hilt's fragment component implements this to fill the injected members of AiTutorFragment.
 */
public interface AiTutorFragment_GeneratedInjector {
  void injectAiTutorFragment(AiTutorFragment aiTutorFragment);
}

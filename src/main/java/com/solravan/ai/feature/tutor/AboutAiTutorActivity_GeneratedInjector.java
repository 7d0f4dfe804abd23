package com.solravan.ai.feature.tutor;

/**
 * Hilt's activity component implements this to fill the injected members of AboutAiTutorActivity.
 */
public interface AboutAiTutorActivity_GeneratedInjector {
  void injectAboutAiTutorActivity(AboutAiTutorActivity aboutAiTutorActivity);
}

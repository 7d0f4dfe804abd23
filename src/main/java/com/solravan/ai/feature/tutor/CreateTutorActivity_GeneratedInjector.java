package com.solravan.ai.feature.tutor;

/**
 * Hilt's activity component implements this to fill the injected members of CreateTutorActivity.
 */
public interface CreateTutorActivity_GeneratedInjector {
  void injectCreateTutorActivity(CreateTutorActivity createTutorActivity);
}

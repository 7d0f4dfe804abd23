package com.solravan.ai.feature.about;

/**
 * Fills the injected fields of an existing AboutSolraVanActivity instance.
 */
public interface AboutSolraVanActivity_GeneratedInjector {
  void injectAboutSolraVanActivity(AboutSolraVanActivity aboutSolraVanActivity);
}

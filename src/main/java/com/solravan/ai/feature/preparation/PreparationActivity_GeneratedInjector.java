/*
 * Declares the one call through which the dependency graph fills the injectable fields of a
 * PreparationActivity.
 */
package com.solravan.ai.feature.preparation;

public interface PreparationActivity_GeneratedInjector {
  void injectPreparationActivity(PreparationActivity preparationActivity);
}

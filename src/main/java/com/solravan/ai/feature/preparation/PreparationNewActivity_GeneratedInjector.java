/*
 * Declares the one call through which the dependency graph fills the injectable fields of a
 * PreparationNewActivity.
 */
package com.solravan.ai.feature.preparation;

public interface PreparationNewActivity_GeneratedInjector {
  void injectPreparationNewActivity(PreparationNewActivity preparationNewActivity);
}

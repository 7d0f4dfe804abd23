/*
 * Declares the one call through which the dependency graph fills the injectable fields of a
 * PreparationWordActivity.
 */
package com.solravan.ai.feature.preparation;

public interface PreparationWordActivity_GeneratedInjector {
  void injectPreparationWordActivity(PreparationWordActivity preparationWordActivity);
}

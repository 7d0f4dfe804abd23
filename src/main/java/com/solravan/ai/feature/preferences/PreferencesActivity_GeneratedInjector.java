/*
 * Declares the one call through which the dependency graph fills the injectable fields of a
 * PreferencesActivity.
 */
package com.solravan.ai.feature.preferences;

public interface PreferencesActivity_GeneratedInjector {
  void injectPreferencesActivity(PreferencesActivity preferencesActivity);
}

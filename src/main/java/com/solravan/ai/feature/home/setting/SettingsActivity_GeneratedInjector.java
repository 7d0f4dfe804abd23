/*
 * Lets a Hilt component inject dependencies into a SettingsActivity instance.
 */
package com.solravan.ai.feature.home.setting;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}

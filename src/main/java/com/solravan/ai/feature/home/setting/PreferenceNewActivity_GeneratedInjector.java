/*
 * Lets a Hilt component inject dependencies into a PreferenceNewActivity instance.
 */
package com.solravan.ai.feature.home.setting;

public interface PreferenceNewActivity_GeneratedInjector {
  void injectPreferenceNewActivity(PreferenceNewActivity preferenceNewActivity);
}

/*
 * Entry point through which Dagger fills the injected fields of a HelpCenterActivity.
 */
package com.solravan.ai.feature.about;

public interface HelpCenterActivity_GeneratedInjector {
  void injectHelpCenterActivity(HelpCenterActivity helpCenterActivity);
}

/*
 * Entry point through which Dagger fills the injected fields of a ContactUsActivity.
 */
package com.solravan.ai.feature.about;

public interface ContactUsActivity_GeneratedInjector {
  void injectContactUsActivity(ContactUsActivity contactUsActivity);
}

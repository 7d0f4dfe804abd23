/*
 * Lets a Hilt component inject dependencies into a HomeActivity instance.
 */
package com.solravan.ai.feature.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}

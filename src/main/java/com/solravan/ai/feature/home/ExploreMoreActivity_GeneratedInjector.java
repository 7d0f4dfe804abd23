/*
 * Lets a Hilt component inject dependencies into an ExploreMoreActivity instance.
 */
package com.solravan.ai.feature.home;

public interface ExploreMoreActivity_GeneratedInjector {
  void injectExploreMoreActivity(ExploreMoreActivity exploreMoreActivity);
}

/*
 * Declares the entry point through which a component fills in the injected members of a
 * BaseLeagueGuideActivity.
 */
package com.solravan.ai.feature.league;

public interface BaseLeagueGuideActivity_GeneratedInjector {
  void injectBaseLeagueGuideActivity(BaseLeagueGuideActivity unused);
}

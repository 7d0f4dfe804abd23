/*
 * Declares the entry point through which a component fills in the injected members of a
 * LeagueChartsActivity.
 */
package com.solravan.ai.feature.league;

public interface LeagueChartsActivity_GeneratedInjector {
  void injectLeagueChartsActivity(LeagueChartsActivity unused);
}

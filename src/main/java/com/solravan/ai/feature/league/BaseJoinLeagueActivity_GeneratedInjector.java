/*
 * Declares the entry point through which a component fills in the injected members of a
 * BaseJoinLeagueActivity.
 */
package com.solravan.ai.feature.league;

public interface BaseJoinLeagueActivity_GeneratedInjector {
  void injectBaseJoinLeagueActivity(BaseJoinLeagueActivity unused);
}

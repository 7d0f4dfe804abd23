/*
 * Declares the entry point through which a component fills in the injected members of a
 * ReviewLeagueChartsActivity.
 */
package com.solravan.ai.feature.league;

public interface ReviewLeagueChartsActivity_GeneratedInjector {
  void injectReviewLeagueChartsActivity(ReviewLeagueChartsActivity unused);
}

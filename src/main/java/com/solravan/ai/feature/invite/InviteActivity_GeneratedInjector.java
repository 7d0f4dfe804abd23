/*
 * Declares the entry point through which a dependency component fills in the injected members of
 * an InviteActivity.
 */
package com.solravan.ai.feature.invite;

public interface InviteActivity_GeneratedInjector {
  void injectInviteActivity(InviteActivity unused);
}

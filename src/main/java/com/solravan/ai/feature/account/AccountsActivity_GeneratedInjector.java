/*
 * Entry point through which Dagger fills the injected fields of an AccountsActivity.
 */
package com.solravan.ai.feature.account;

public interface AccountsActivity_GeneratedInjector {
  void injectAccountsActivity(AccountsActivity accountsActivity);
}

/*
 * Declares one method that performs member injection into a LoginActivity.
 */
package com.solravan.ai.feature.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}

package com.solravan.ai.feature.role;

/**
 * Entry point a component implements to inject dependencies into a RolePlayActivity.
 */
public interface RolePlayActivity_GeneratedInjector {
  void injectRolePlayActivity(RolePlayActivity rolePlayActivity);
}

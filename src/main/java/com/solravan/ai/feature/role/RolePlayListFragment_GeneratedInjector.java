package com.solravan.ai.feature.role;

/**
 * Entry point a component implements to inject dependencies into a RolePlayListFragment.
 */
public interface RolePlayListFragment_GeneratedInjector {
  void injectRolePlayListFragment(RolePlayListFragment rolePlayListFragment);
}

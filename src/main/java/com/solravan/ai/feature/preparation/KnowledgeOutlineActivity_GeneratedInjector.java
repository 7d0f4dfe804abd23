/*
 * Declares the one call through which the dependency graph fills the injectable fields of a
 * KnowledgeOutlineActivity.
 */
package com.solravan.ai.feature.preparation;

public interface KnowledgeOutlineActivity_GeneratedInjector {
  void injectKnowledgeOutlineActivity(KnowledgeOutlineActivity knowledgeOutlineActivity);
}

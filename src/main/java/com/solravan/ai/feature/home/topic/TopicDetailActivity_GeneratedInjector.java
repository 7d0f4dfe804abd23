/*
 * The one method a component implements to inject a TopicDetailActivity.
 */
package com.solravan.ai.feature.home.topic;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface TopicDetailActivity_GeneratedInjector {
  void injectTopicDetailActivity(TopicDetailActivity topicDetailActivity);
}

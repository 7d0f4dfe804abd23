package com.solravan.ai.feature.streak;

/**
 * Hook through which the component fills this activity's injected fields.
 */
public interface ListenPodActivity_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link ListenPodActivity} instance.
   */
  void injectListenPodActivity(ListenPodActivity listenPodActivity);
}

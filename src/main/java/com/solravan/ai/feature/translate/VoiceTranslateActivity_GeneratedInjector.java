package com.solravan.ai.feature.translate;

/**
 * Hook through which the component fills this activity's injected fields.
 */
public interface VoiceTranslateActivity_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link VoiceTranslateActivity} instance.
   */
  void injectVoiceTranslateActivity(VoiceTranslateActivity voiceTranslateActivity);
}

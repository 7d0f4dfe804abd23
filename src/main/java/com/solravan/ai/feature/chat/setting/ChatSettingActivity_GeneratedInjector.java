package com.solravan.ai.feature.chat.setting;

/**
 * Hilt's activity component implements this to fill the injected members of ChatSettingActivity.
 */
public interface ChatSettingActivity_GeneratedInjector {
  void injectChatSettingActivity(ChatSettingActivity chatSettingActivity);
}

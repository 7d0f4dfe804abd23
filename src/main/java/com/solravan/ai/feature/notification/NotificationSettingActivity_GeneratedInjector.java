/*
 * Declares one method that performs member injection into a NotificationSettingActivity.
 */
package com.solravan.ai.feature.notification;

public interface NotificationSettingActivity_GeneratedInjector {
  void injectNotificationSettingActivity(NotificationSettingActivity notificationSettingActivity);
}

/*
 * Declares one method that performs member injection into a StudyReminderActivity.
 */
package com.solravan.ai.feature.notification;

public interface StudyReminderActivity_GeneratedInjector {
  void injectStudyReminderActivity(StudyReminderActivity studyReminderActivity);
}

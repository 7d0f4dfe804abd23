/*
 * Declares one method that performs member injection into a GeneratePracticeSelectPictureActivity.
 */
package com.solravan.ai.feature.pictures;

public interface GeneratePracticeSelectPictureActivity_GeneratedInjector {
  void injectGeneratePracticeSelectPictureActivity(
      GeneratePracticeSelectPictureActivity generatePracticeSelectPictureActivity);
}

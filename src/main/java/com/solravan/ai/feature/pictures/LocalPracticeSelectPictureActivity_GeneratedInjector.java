/*
 * Declares one method that performs member injection into a LocalPracticeSelectPictureActivity.
 */
package com.solravan.ai.feature.pictures;

public interface LocalPracticeSelectPictureActivity_GeneratedInjector {
  void injectLocalPracticeSelectPictureActivity(
      LocalPracticeSelectPictureActivity localPracticePictureActivity);
}

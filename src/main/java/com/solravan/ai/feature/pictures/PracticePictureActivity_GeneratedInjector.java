/*
 * Declares one method that performs member injection into a PracticePictureActivity.
 */
package com.solravan.ai.feature.pictures;

public interface PracticePictureActivity_GeneratedInjector {
  void injectPracticePictureActivity(PracticePictureActivity practicePictureActivity);
}

/*
 * Declares one method that performs member injection into a WhatInPicturesActivity.
 */
package com.solravan.ai.feature.pictures;

public interface WhatInPicturesActivity_GeneratedInjector {
  void injectWhatInPicturesActivity(WhatInPicturesActivity whatInPicturesActivity);
}

/*
 * Adds Hilt field injection to AbsSavedActivity: the constructor registers a listener, and when a
 * context becomes available that listener calls inject. Inject then asks the activity's component
 * for a SavedActivity_GeneratedInjector and hands it this activity.
 */
package com.solravan.ai.feature;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SavedActivity extends AbsSavedActivity {
  /**
   * Makes injection run at most once per instance, however often inject is called.
   */
  private boolean injected = false;

  Hilt_SavedActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(@NonNull Context context) {
            inject();
          }
        });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SavedActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSavedActivity(UnsafeCasts.<SavedActivity>unsafeCast(this));
    }
  }
}

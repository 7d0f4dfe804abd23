/*
 * Base class for LessonPracticeActivity that performs its dependency injection. The constructor
 * registers a listener that calls inject once the activity has a context. inject then casts this
 * activity to a component holder, takes its component as the LessonPracticeActivity injector, and
 * applies it to the activity. The injected flag limits this to one pass.
 */
package com.solravan.ai.feature.lesson;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solravan.ai.feature.AbsSavedActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LessonPracticeActivity extends AbsSavedActivity {
  private boolean injected = false;

  Hilt_LessonPracticeActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is tied to context availability, which androidx dispatches during onCreate, rather
    // than to the constructor, where no component is reachable yet.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so any later call, from the listener or from other callers
    // of this overridden hook, returns without injecting a second time.
    if (!injected) {
      injected = true;
      ((LessonPracticeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectLessonPracticeActivity(UnsafeCasts.<LessonPracticeActivity>unsafeCast(this));
    }
  }
}

/*
 * Hooks the lesson-finish activity, built on BaseActivity, into Hilt's activity component. A
 * context listener added at construction runs inject() one time. inject() casts the lazily built
 * component to the LessonFinishActivity injector and fills the activity's fields. The same
 * component manager supplies the SavedStateHandleHolder. onCreate primes that holder with
 * ViewModel creation extras and onDestroy clears it.
 */
package com.solravan.ai.feature.lesson;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import com.common.foundation.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LessonFinishActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the unlocked read in componentManager() sees a fully built manager on any thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice, since inject() can be reached from the listener and also from
   * a subclass.
   */
  private boolean injected = false;

  /**
   * Package-private, so only this package can subclass it. Adding the listener here puts it in
   * place before any Context arrives.
   */
  Hilt_LessonFinishActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits until a Context exists, because the component is reached through the
    // application, which the activity cannot supply during construction.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are given only to a holder that reports itself invalid; a valid holder keeps its
      // state.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // The context listener, and so inject(), is dispatched inside the super chain, so fields are
    // set before the holder is prepared.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not a GeneratedComponentManager, because setup was
    // skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Runs under the lock only while no manager is stored; a subclass may override it.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so two threads that pass the first check cannot both build
        // a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so a nested inject() during injection returns without
      // injecting twice.
      injected = true;
      ((LessonFinishActivity_GeneratedInjector) this.generatedComponent()).injectLessonFinishActivity(UnsafeCasts.<LessonFinishActivity>unsafeCast(this));
    }
  }

  /**
   * ViewModels the component knows are created by Hilt's factory; any other class falls back to
   * the factory the superclass gives.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Wraps the KeyModule flag for CreateLessonViewModel as a Factory of Boolean, and get and provide
 * both return true.
 */
package com.solravan.ai.feature.home.tutor;

import dagger.internal.Factory;

public final class CreateLessonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateLessonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateLessonViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single shared instance only when create first touches it, and
   * Java class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CreateLessonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateLessonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

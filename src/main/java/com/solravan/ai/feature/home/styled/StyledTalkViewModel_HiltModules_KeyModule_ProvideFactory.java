/*
 * Exposes the constant true from KeyModule as a Dagger Factory of Boolean, using one stateless
 * instance kept in a nested holder class.
 */
package com.solravan.ai.feature.home.styled;

import dagger.internal.Factory;

public final class StyledTalkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StyledTalkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is created when InstanceHolder is first loaded, so every create call returns the
    // same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StyledTalkViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StyledTalkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StyledTalkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

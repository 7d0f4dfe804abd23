/*
 * Sets the GeneralRepository on an AudioPlayViewModel that already exists, using the same
 * BaseViewModel_MembersInjector call that AudioPlayViewModel_Factory.get makes right after
 * construction.
 */
package com.solravan.ai.feature.streak;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlayViewModel_MembersInjector implements MembersInjector<AudioPlayViewModel> {
  private final Provider<GeneralRepository> valueProvider;

  public AudioPlayViewModel_MembersInjector(Provider<GeneralRepository> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static MembersInjector<AudioPlayViewModel> create(
      Provider<GeneralRepository> valueProvider) {
    return new AudioPlayViewModel_MembersInjector(valueProvider);
  }

  @Override
  public void injectMembers(AudioPlayViewModel instance) {
    // The provider is queried anew on each injectMembers call, so the repository passed in follows
    // whatever scope that provider has.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, valueProvider.get());
  }
}

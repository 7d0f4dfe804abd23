/*
 * Sets the GeneralRepository on a TranslateViewModel that already exists, using the same
 * BaseViewModel_MembersInjector call that TranslateViewModel_Factory.get makes right after
 * construction.
 */
package com.solravan.ai.feature.translate;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranslateViewModel_MembersInjector implements MembersInjector<TranslateViewModel> {
  private final Provider<GeneralRepository> valueProvider;

  public TranslateViewModel_MembersInjector(Provider<GeneralRepository> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static MembersInjector<TranslateViewModel> create(
      Provider<GeneralRepository> valueProvider) {
    return new TranslateViewModel_MembersInjector(valueProvider);
  }

  @Override
  public void injectMembers(TranslateViewModel instance) {
    // The provider is queried anew for each injectMembers call, so the repository passed in
    // follows whatever scope that provider has.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, valueProvider.get());
  }
}

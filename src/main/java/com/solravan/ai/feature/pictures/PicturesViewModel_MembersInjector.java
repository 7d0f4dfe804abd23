/*
 * Sets the GeneralRepository on a PicturesViewModel that already exists. injectMembers fetches one
 * from the stored provider and hands it to BaseViewModel_MembersInjector. This matches the setter
 * step PicturesViewModel_Factory performs after construction, and is offered for instances built
 * another way.
 */
package com.solravan.ai.feature.pictures;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PicturesViewModel_MembersInjector implements MembersInjector<PicturesViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public PicturesViewModel_MembersInjector(Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<PicturesViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new PicturesViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(PicturesViewModel instance) {
    // A new get() happens on every call, so the repository supplied depends on how that provider
    // is scoped.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}

/*
 * Sets the GeneralRepository on a ReminderViewModel that already exists. injectMembers fetches one
 * from the stored provider and hands it to BaseViewModel_MembersInjector. This repeats the setter
 * step that ReminderViewModel_Factory runs after construction, for instances created elsewhere.
 */
package com.solravan.ai.feature.notification;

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
public final class ReminderViewModel_MembersInjector implements MembersInjector<ReminderViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public ReminderViewModel_MembersInjector(Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<ReminderViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new ReminderViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(ReminderViewModel instance) {
    // The provider is queried on every call, so injecting twice may hand over different
    // repositories depending on how that provider is scoped.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}

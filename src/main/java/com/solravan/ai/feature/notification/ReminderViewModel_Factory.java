/*
 * Builds ReminderViewModel instances. get() takes a ReminderRepository from its provider,
 * constructs the view model through newInstance, then sets the GeneralRepository through
 * BaseViewModel_MembersInjector before returning it. create wraps both providers in a new factory,
 * and newInstance produces a view model without the GeneralRepository step.
 */
package com.solravan.ai.feature.notification;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReminderViewModel_Factory implements Factory<ReminderViewModel> {
  private final Provider<ReminderRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public ReminderViewModel_Factory(Provider<ReminderRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public ReminderViewModel get() {
    // The object must exist before the setter injection on the next line can run, so construction
    // and injection stay in this order.
    ReminderViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static ReminderViewModel_Factory create(
      Provider<ReminderRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new ReminderViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  public static ReminderViewModel newInstance(ReminderRepository repository) {
    return new ReminderViewModel(repository);
  }
}

/*
 * Sets the GeneralRepository on an existing TopicDetailViewModel through the BaseViewModel setter
 * injector. It does this for view models whose constructor has already run, such as those from
 * TopicDetailViewModel_Factory.newInstance.
 */
package com.solravan.ai.feature.home.topic;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TopicDetailViewModel_MembersInjector implements MembersInjector<TopicDetailViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public TopicDetailViewModel_MembersInjector(
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<TopicDetailViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new TopicDetailViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(TopicDetailViewModel instance) {
    // The provider is read on every call, so each injected instance gets whatever
    // GeneralRepository the provider returns at that moment.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}

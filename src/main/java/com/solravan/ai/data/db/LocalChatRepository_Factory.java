/*
 * Builds LocalChatRepository objects for Dagger. Each get() call takes a ChatMessageDao from the
 * stored provider and passes it to newInstance, so every call returns a new repository. create and
 * the constructor do the same thing.
 */
package com.solravan.ai.data.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalChatRepository_Factory implements Factory<LocalChatRepository> {
  private final Provider<ChatMessageDao> chatMessageDaoProvider;

  public LocalChatRepository_Factory(Provider<ChatMessageDao> chatMessageDaoProvider) {
    this.chatMessageDaoProvider = chatMessageDaoProvider;
  }

  @Override
  public LocalChatRepository get() {
    // A DAO is requested on every call; whether it is shared depends on how the provider is
    // scoped.
    return newInstance(chatMessageDaoProvider.get());
  }

  public static LocalChatRepository_Factory create(
      Provider<ChatMessageDao> chatMessageDaoProvider) {
    return new LocalChatRepository_Factory(chatMessageDaoProvider);
  }

  public static LocalChatRepository newInstance(ChatMessageDao chatMessageDao) {
    return new LocalChatRepository(chatMessageDao);
  }
}

/*
 * Supplies a ChatMessageDao by asking the stored DatabaseModule to derive it from an AppDatabase,
 * which is fetched from its provider on each get(). The static providePlantDao wraps the module's
 * result in Preconditions.checkNotNullFromProvides, so a null from the module raises an exception
 * instead of being returned.
 */
package com.solravan.ai.data.db.di;

import com.solravan.ai.data.db.AppDatabase;
import com.solravan.ai.data.db.ChatMessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePlantDaoFactory implements Factory<ChatMessageDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidePlantDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChatMessageDao get() {
    // module is the instance given at construction and is reused on every call, while the database
    // is fetched fresh from its provider each time.
    return providePlantDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePlantDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidePlantDaoFactory(module, appDatabaseProvider);
  }

  public static ChatMessageDao providePlantDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePlantDao(appDatabase));
  }
}

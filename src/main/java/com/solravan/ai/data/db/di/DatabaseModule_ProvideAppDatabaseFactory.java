/*
 * Dagger factory for the AppDatabase binding. Each get() asks the context provider for a context
 * and passes it to the module. The static create and provideAppDatabase methods let a generated
 * component build this factory or call the module directly.
 */
package com.solravan.ai.data.db.di;

import android.content.Context;

import com.solravan.ai.data.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the AppDatabase by delegating to the module's provideAppDatabase method with the
 * application context from its provider.
 */
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDatabase(DatabaseModule instance, Context context) {
    // A null from the module's provideAppDatabase throws a NullPointerException here, so a null
    // database never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}

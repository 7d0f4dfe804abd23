/*
 * Tells Dagger how to build the AppDatabase, one per component, through AppDatabase.getInstance
 * with the application context, and the ChatMessageDao taken from that database.
 */
package com.solravan.ai.data.db.di

import android.content.Context

import com.solravan.ai.data.db.AppDatabase
import com.solravan.ai.data.db.ChatMessageDao

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    /**
     * Unscoped, so each injection calls chatMessageDao() again on the shared singleton database.
     */
    @Provides
    fun providePlantDao(appDatabase: AppDatabase): ChatMessageDao {
        return appDatabase.chatMessageDao()
    }

}

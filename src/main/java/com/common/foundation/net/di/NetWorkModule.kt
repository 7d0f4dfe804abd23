/*
 * Exposes the shared ApiManager's default ApiService to Dagger as a singleton, so injection sites
 * receive one instance.
 */
package com.common.foundation.net.di

import com.common.foundation.net.ApiManager
import com.common.foundation.net.ApiService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class NetWorkModule {

    @Provides
    @Singleton
    fun provideApiService(): ApiService {
        return ApiManager.getInstance().getApiDefaultService()
    }
}

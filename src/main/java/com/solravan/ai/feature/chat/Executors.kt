package com.solravan.ai.feature.chat

import java.util.concurrent.ExecutorService

/**
 * Executors of the chat package. network() is the one pool that ChatDownload's OkHttp dispatcher
 * runs its downloads on; its threads are made on demand and end after a minute unused.
 */
object Executors {
    private val networkPool: ExecutorService by lazy { java.util.concurrent.Executors.newCachedThreadPool() }

    @JvmStatic
    fun network(): ExecutorService = networkPool
}

package com.common.foundation.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * One shared pool for the app's background jobs (file deletion, volume listening, camera switch).
 */
object ThreadPoolUtil {
    private val threadCount = AtomicInteger()

    private val pool: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "ThreadPoolUtil-${threadCount.incrementAndGet()}")
    }

    /** Runs [runnable] on the pool; [name] names the thread while it runs. */
    fun executor(name: String, runnable: Runnable) {
        pool.execute {
            val thread = Thread.currentThread()
            val oldName = thread.name
            thread.name = name
            try {
                runnable.run()
            } finally {
                thread.name = oldName
            }
        }
    }
}

package com.solravan.ai

import com.common.foundation.cache.KVCache
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.db.AppDatabase
import com.tencent.mmkv.MMKV

/**
 * Test support. Robolectric gives each test a new application and new app folders, but the
 * app's singletons keep what an earlier test left in them. restart() drops that in-memory state,
 * as a new process starts without it; what was written to the app's files stays.
 */
object AppProcess {
    fun restart() {
        (staticField(AppDatabase::class.java, "instance").get(null) as AppDatabase?)?.close()
        staticField(AppDatabase::class.java, "instance").set(null, null)
        staticField(MMKV::class.java, "defaultInstance").set(null, null)
        staticField(KVCache::class.java, "mmkv").set(null, null)
        staticField(CacheManager::class.java, "mUser").set(null, null)
        staticField(CacheManager::class.java, "mLearnLanguage").set(null, null)
    }

    private fun staticField(owner: Class<*>, name: String) =
        owner.getDeclaredField(name).apply { isAccessible = true }
}

/*
 * Keeps one lazily created default MMKV instance and offers typed get, set and remove helpers
 * around it. Every helper goes through getMmkv, so if creating the instance fails, the error goes
 * to Crashlytics, writes are dropped, reads return the caller's default (an empty string for
 * getString), and the next call tries again. updateKeyValues applies a map of mixed values,
 * choosing a typed setter for each entry or removing the key when the value is null.
 */
package com.common.foundation.cache

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tencent.mmkv.MMKV

object KVCache {
    const val DEBUG=false
    const val TAG = "KVCache"
    /**
     * Volatile together with the double-checked lock in getMmkv makes sure other threads see the
     * instance once it is assigned.
     */
    @Volatile
    private var mmkv: MMKV? = null

    fun getMmkv(): MMKV? {
        if (mmkv == null) {
            synchronized(KVCache::class.java) {
                if (mmkv == null) {
                    // A failure leaves mmkv null, so later calls retry the creation instead of
                    // caching the error.
                    try {
                        mmkv = MMKV.defaultMMKV()
                    } catch (e: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(Exception("defaultMMKV===error==",e))
                    }
                }
            }
        }
        return mmkv
    }

    fun setString(key: String, value: String?) {
        // A null value is stored as an empty string, so getString cannot tell a stored null from a
        // stored "".
        getMmkv()?.encode(key, value ?: "")
    }

    fun getString(key: String, defaultValue: String?): String {
        // A null defaultValue becomes "", so this never returns null: a missing key gives "" in
        // that case.
        return getMmkv()?.decodeString(key, defaultValue ?: "") ?: ""
    }

    fun setBoolean(key: String, value: Boolean) {
        getMmkv()?.encode(key, value)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return getMmkv()?.decodeBool(key, defValue) ?: defValue
    }

    fun setInt(key: String, value: Int) {
        getMmkv()?.encode(key, value)
    }

    fun getInt(key: String, defValue: Int): Int {
        return getMmkv()?.decodeInt(key, defValue) ?: defValue
    }

    fun setLong(key: String, value: Long) {
        getMmkv()?.encode(key, value)
    }

    fun getLong(key: String, defValue: Long): Long {
        return getMmkv()?.decodeLong(key, defValue) ?: defValue
    }

    fun setFloat(key: String, value: Float) {
        getMmkv()?.encode(key, value)
    }

    fun getFloat(key: String, defValue: Float): Float {
        return getMmkv()?.decodeFloat(key, defValue) ?: defValue
    }

    fun removeValueForKey(key: String) {
        getMmkv()?.removeValueForKey(key)
    }
    fun removeValueForKeys(keys: Array<String>) {
        getMmkv()?.removeValuesForKeys(keys)
    }

    /**
     * Only batch updates are serialized against each other; the single setters above take no lock.
     */
    @Synchronized
    fun updateKeyValues(keyValue: Map<String, Any?>) {
        if (keyValue.isEmpty()) {
            return
        }
        for ((key, value) in keyValue) {
            if(value == null){
                // The containsKey check skips the remove call for keys that are already absent.
                if (getMmkv()?.containsKey(key) == true) {
                    getMmkv()?.remove(key)
                }
                continue
            }
            // Only these five types are accepted; any other type, such as Double, throws partway
            // through the loop, and the entries written before it stay written.
            when (value) {
                is Boolean -> setBoolean(key, value)
                is Int -> setInt(key, value)
                is Long -> setLong(key, value)
                is Float -> setFloat(key, value)
                is String -> setString(key, value)
                else -> throw IllegalArgumentException("can't parse the value type ${value.javaClass}")
            }
        }

    }
}

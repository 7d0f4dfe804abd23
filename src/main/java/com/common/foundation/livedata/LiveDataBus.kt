package com.common.foundation.livedata

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's event bus: one live data per event class, shared by every screen that asks for it.
 * Senders post an event object; receivers observe it, usually with observerNonSticky so that an
 * event sent before they started observing is not delivered to them.
 */
object LiveDataBus {
    private val liveDatas = ConcurrentHashMap<String, MutableLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getLiveData(clazz: Class<T>): MutableLiveData<T> =
        liveDatas.getOrPut(clazz.name) { MutableLiveData<T>() } as MutableLiveData<T>

    /** Drops the live data of this event class with its last event; the next getLiveData makes a new one. */
    fun remove(clazz: Class<*>) {
        liveDatas.remove(clazz.name)
    }
}

package com.common.foundation.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * An observer that passes on only the values set after it was registered: when the live data
 * already held a value, the first delivery (that old value) is skipped.
 */
class LiveDataBusObserve<T>(liveData: LiveData<T>, private val block: (T) -> Unit) : Observer<T> {
    private var skipCurrent = liveData.isInitialized

    override fun onChanged(value: T) {
        if (skipCurrent) {
            skipCurrent = false
            return
        }
        block(value)
    }
}

/** Observes while [owner] is started, without the value held before this call. */
fun <T> LiveData<T>.observerNonSticky(owner: LifecycleOwner, block: (T) -> Unit): LiveDataBusObserve<T> =
    LiveDataBusObserve(this, block).also { observe(owner, it) }

@JvmName("observerNonStickyOf")
fun <T> observerNonSticky(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit): LiveDataBusObserve<T> =
    liveData.observerNonSticky(owner, block)

/** Observes until the returned observer is removed, without the value held before this call. */
fun <T> LiveData<T>.observerNonStickyForever(block: (T) -> Unit): LiveDataBusObserve<T> =
    LiveDataBusObserve(this, block).also { observeForever(it) }

@JvmName("observerNonStickyForeverOf")
fun <T> observerNonStickyForever(liveData: LiveData<T>, block: (T) -> Unit): LiveDataBusObserve<T> =
    liveData.observerNonStickyForever(block)

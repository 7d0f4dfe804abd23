/*
 * Counts elapsed whole seconds in a coroutine on the given lifecycle scope, reporting the current
 * count before each one-second wait. isRunning records whether counting is wanted. onStop cancels
 * only the job and leaves isRunning set, so onStart relaunches it. onDestroy ends everything.
 */
package com.common.foundation.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 *  通话时间计时
 */
class CountUpUtil(
    private val lifecycleOwner: LifecycleOwner? = null,
    val lifecycleCoroutineScope: LifecycleCoroutineScope
) : DefaultLifecycleObserver {

    private var timerJob: Job? = null
    /**
     * This count is never reset here, so a restart resumes it. For example, after 0, 1 and 2 are
     * reported, stopTimer then startTimer reports 2 again, then 3.
     */
    var secondsElapsed: Int = 0
    private var mOnTick: ((Int) -> Unit)? = null
    private var isRunning = false

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }


    fun startTimer(onTick: (Int) -> Unit) {
        mOnTick = onTick
        startTimerNow()
    }

    private fun startTimerNow() {
        stopTimer() // Stop the existing timer if it's running
        isRunning = true
        timerJob = lifecycleCoroutineScope.launch {
            while (isActive) {
                mOnTick?.invoke(secondsElapsed)
                delay(1000)
                secondsElapsed++
            }
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
        isRunning = false
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (isRunning) startTimerNow()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        timerJob?.cancel()
        timerJob = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopTimer()
        mOnTick = null
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }
}

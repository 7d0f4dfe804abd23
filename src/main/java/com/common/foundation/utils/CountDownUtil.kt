/*
 * Wraps Android's CountDownTimer so that only one countdown runs at a time. When a LifecycleOwner
 * is given, the countdown is cancelled automatically when that owner is destroyed. start replaces
 * any running timer, and stop and onDestroy cancel it and drop the reference.
 */
package com.common.foundation.utils

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 *   倒计时工具
 */
class CountDownUtil(private val lifecycleOwner: LifecycleOwner? = null) :
    DefaultLifecycleObserver {
    private var countDownTimer: CountDownTimer? = null

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * 开始倒计时
     * @param totalTime Long
     * @param countDownInterval Long
     * @param onFinish Function0<Unit>
     * @param onTick Function1<Long, Unit>
     */
    fun start(
        totalTime: Long,
        countDownInterval: Long = 1000L,
        onFinish: () -> Unit,
        onTick: (millisUntilFinished: Long) -> Unit
    ) {
        // Cancelling before creating the new timer keeps a second start from leaving the old one
        // ticking and firing its callbacks.
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = object : CountDownTimer(totalTime, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                onTick.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                onFinish.invoke()
            }
        }
        countDownTimer?.start()
    }

    /**
     * 停止倒计时
     */
    fun stop() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * With no owner passed, this class never registers itself as an observer, so callers must call
     * stop themselves.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stop()
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }
}

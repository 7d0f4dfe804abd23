/*
 * Holds one store product's display fields and billing details, plus a per-item countdown.
 * setCountDownTime seeds the remaining seconds, and starCountDown then writes hours, minutes and
 * seconds into three weakly held text views. It saves what is left after each tick, so a later
 * call resumes from there. stopCountDown releases the timer.
 */
package com.solravan.ai.data.bean

import androidx.appcompat.widget.AppCompatTextView
import com.android.billingclient.api.ProductDetails
import com.common.foundation.utils.CountDownUtil
import com.common.foundation.utils.expand.ToString
import java.lang.ref.WeakReference

data class PurchaseProductInfo(

    // 商店商品 ID (SKU)
    var gpProductId: String = "",

    // 替换的背景颜色
    val sloganBgColor: String? = "",

    var gpTitle: String = "",
    var sloganColor: String? = "",

    /** 角标  */
    val slogan: String = "",

    var selected: Boolean = false,
    var details: ProductDetails? = null,
    var mSubscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails? = null,
    val sequence: String = "",
    val product_id: String? = "",
    val solgon_color: String? = "",
    val gpDiscountRate: String? = "",

    /** 是否选中 用于本地展示 */
    var mLocalSelected: Boolean? = null,
    val gpSave: String? = null,
    val mustTilte: Boolean? = null,
) {

    /**
     * Declared in the class body, so neither field takes part in the data class equals, hashCode
     * or copy.
     */
    private var mCountDownUtil: CountDownUtil? = null
    /**
     * A negative value means unset, so only the first positive time is accepted. After finishing
     * it holds 0, which blocks any reseed or restart.
     */
    private var mCountDownTime: Long = -10L

    fun setCountDownTime(
        time: Long,
        hourTvWeak: WeakReference<AppCompatTextView>,
        minTvWeak: WeakReference<AppCompatTextView>,
        desTvWeak: WeakReference<AppCompatTextView>,
    ) {
        if (mCountDownTime < 0 && time > 0) {
            mCountDownTime = time
        }
        if (mCountDownTime > 0) {
            starCountDown(
                hourTvWeak,
                minTvWeak,
                desTvWeak,
            )
        }
    }

    /**
     * 倒计时, 按时/分/秒刷新显示
     *
     */
    private fun starCountDown(
        hourTvWeak: WeakReference<AppCompatTextView>,
        minTvWeak: WeakReference<AppCompatTextView>,
        desTvWeak: WeakReference<AppCompatTextView>,
    ) {
        // Stops any earlier timer first, so two timers never write to the same views.
        mCountDownUtil?.stop()
        val info = this
        this.mCountDownUtil = CountDownUtil()
        mCountDownUtil?.start(mCountDownTime * 1000, onFinish = {
            info.mCountDownTime = 0
            hourTvWeak.get()?.text = "00"
            minTvWeak.get()?.text = "00"
            desTvWeak.get()?.text = "00"
        }) {
            // The tick value is read as milliseconds: 3725000 gives 3725 s, 62 min, 1 h, so the
            // views show 1, 2, 5.
            val seconds = it / 1000L
            val minutes = seconds / 60L
            val hours = minutes / 60L
            val displayMinutes = minutes % 60L
            val displaySeconds = seconds % 60
            hourTvWeak.get()?.text = hours.ToString()
            minTvWeak.get()?.text = displayMinutes.ToString()
            desTvWeak.get()?.text = displaySeconds.ToString()
            // Stores the remaining seconds for resuming.
            info.mCountDownTime = seconds
        }
    }

    fun stopCountDown() {
        mCountDownUtil?.stop()
        // Keeps mCountDownTime, so the next setCountDownTime continues the countdown.
        mCountDownUtil = null
    }


}

/*
 * Lets this list, once it is scrolled to its top, be dragged down as a whole by shifting its
 * translationY up to 200dp, and animates it back when the finger lifts. Touch handling keeps the
 * last raw Y of downward and upward moves and the translation reached at each. Each new
 * translation is built from these, so reversing direction mid-drag continues smoothly. Every
 * change, including each animation frame, is reported to mPullListener.
 */
package com.solravan.ai.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.UIHelper

class PullDownRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    companion object {
        const val TAG = "RefreshRecycleView"
    }

    private val mMaxheight = UIHelper.dp2px(200).toFloat()
    private var mLastY = 0f
    private var mLastDownY = 0f
    private var mLastUpY = 0f
    private var mLastDownTranslationY = 0f
    private var mLasstUpTranslationY = 0f
    private var mValueAnimator: ValueAnimator? = null
    var mPullListener: PullListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Baselines are also reset here because onTouchEvent may not see ACTION_DOWN when a child
        // item consumes it, yet still gets the later moves. rawY is used because coordinates local
        // to this view shift as translationY changes.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            releaseAnimation()
            mLastY = ev.rawY
            mLastDownY = mLastY
            mLastUpY = mLastDownY
            mLastDownTranslationY = translationY
            mLasstUpTranslationY = mLastDownTranslationY
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                releaseAnimation()
                mLastY = e.rawY;
                mLastDownY = mLastY
                mLastUpY = mLastDownY
                mLastDownTranslationY = translationY
                mLasstUpTranslationY = mLastDownTranslationY
            }
            MotionEvent.ACTION_MOVE -> {
                val currentY = e.rawY
                val f = currentY - mLastY
                mLastY = currentY
                if (f < 0) { //向上
                    mLastUpY = currentY
                    //向上才做处理
                    if (translationY > 0) {  //向下又没到达顶部，已经拖动过的情况
                        // Upward step while shifted: the translation from the last downward step
                        // minus the distance moved up since. Example: pulling from 500 to 560
                        // gives 60, then moving up to 540 gives 60 + 540 - 560 = 40.
                        val nowTrY = mLastDownTranslationY + mLastUpY - mLastDownY
                        if (nowTrY > mMaxheight) {
                            translationY = mMaxheight
                        } else if (nowTrY < 0f) {
                            translationY = 0f
                        } else translationY = nowTrY
                        pullDownChange()
                        mLasstUpTranslationY = translationY;
                        // Consuming the move stops the list scrolling while it is pushed back up;
                        // at translationY 0 upward moves scroll normally.
                        return true
                    }
                } else if (f > 0) {  //向下
                    mLastDownY = currentY
                    if (!canScrollVertically(-1)) {  //达到顶部
                        //如果已经到达顶部，超过此位移全部都算作下移
                        val nowTrY = mLasstUpTranslationY + mLastDownY - mLastUpY
                        if (nowTrY > mMaxheight) {
                            translationY = mMaxheight
                        } else if (nowTrY < 0) {
                            translationY = 0f
                        } else translationY = nowTrY
                        mLastDownTranslationY = translationY
                        pullDownChange()
                        return true
                    } else {
                        // While the list can still scroll up, the upward baseline follows the
                        // finger, so the pull starts where the top was reached rather than at the
                        // first touch.
                        mLastUpY = currentY
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                mLastDownY = 0f
                if (translationY > 0) {  //已经拖动过
                    releaseAnimation()
                    // Returns to 0 over 300 ms; a new ACTION_DOWN or detaching cancels it through
                    // releaseAnimation.
                    mValueAnimator =
                        ValueAnimator.ofFloat(translationY, 0f).setDuration(300)
                    mValueAnimator?.interpolator = DecelerateInterpolator()
                    mValueAnimator?.addUpdateListener {
                        translationY = it.animatedValue as Float
                        pullDownChange()
                    }
                    mValueAnimator?.interpolator = DecelerateInterpolator()
                    mValueAnimator?.start()
                }

            }
        }
        return super.onTouchEvent(e)
    }

    private fun pullDownChange() {
        // Example: 100 px of a 400 px limit sends 0.25.
        mPullListener?.onPullChange(translationY, translationY / mMaxheight)
    }

    fun getPullMaxHeight(): Float {
        return mMaxheight
    }

    override fun onDetachedFromWindow() {
        releaseAnimation()
        super.onDetachedFromWindow()
    }

    private fun releaseAnimation() {
        if (mValueAnimator != null) {
            mValueAnimator?.cancel()
            mValueAnimator = null
        }
    }

}

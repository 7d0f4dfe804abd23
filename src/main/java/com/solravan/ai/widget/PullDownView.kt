/*
 * Watches gestures inside this layout and tells its PullDownListener once per gesture, from
 * dispatchTouchEvent, when the finger starts moving mainly downward. onInterceptTouchEvent stores
 * the touch-down point that dispatchTouchEvent measures each move from. It also takes the stream
 * away from child views once the drag passes the touch slop straight down. While a downward drag
 * is in progress the parent is kept from intercepting.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

class PullDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "PullDownView"
    }

    private var isPullDown: Boolean = false
    private var mPullDownListener: PullDownListener? = null
    private val mGestureDetector: GestureDetector =
        GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                isPullDown = false
                return true
            }

            override fun onShowPress(e: MotionEvent) {
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // distanceY is the previous position minus the current one, so a negative value
                // means the finger moved down.
                if (abs(distanceX) < abs(distanceY) && distanceY< 0){
                    handleSwipeDown()
                }
                return true
            }

            override fun onLongPress(e: MotionEvent) {

            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return true
            }

        })
    private var mTouchSlop: Int
    private var downX: Int = 0
    private var downY: Int = 0
    private var intercepting = false

    init {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_CANCEL || event?.action == MotionEvent.ACTION_UP) {
            isPullDown = false
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {

                intercepting = false
                // Returning true whatever the children do keeps this view as the target for the
                // rest of the gesture; intercepting is cleared so the last gesture's decision does
                // not carry over.
                parent?.requestDisallowInterceptTouchEvent(true)
                super.dispatchTouchEvent(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // downX and downY were set by onInterceptTouchEvent during the ACTION_DOWN
                // dispatch, which ViewGroup calls for every down event. Example: down at (100,
                // 300), move to (105, 340) is vertical and downward, so the listener fires.
                val offsetX = event.rawX.toInt() - downX
                val offsetY = event.rawY.toInt() - downY
                super.dispatchTouchEvent(event)

                if (abs(offsetX) < abs(offsetY) && offsetY > 0) {
                    //判断为竖直方向
                    intercepting = true
                    // isPullDown limits the listener to one call until UP or CANCEL clears it.
                    if (!isPullDown) {
                        handleSwipeDown()
                    }
                    isPullDown = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                } else {
                    // After a downward drag, later moves stay consumed, e.g. a move to (140, 320)
                    // is mostly horizontal but still returns true.
                    if (intercepting) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                        return intercepting
                    }
                }
            }
            else -> {
            }
        }
        parent?.requestDisallowInterceptTouchEvent(false)
        return super.dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                downX = event.rawX.toInt()
                downY = event.rawY.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.rawX.toInt()
                val currentY = event.rawY.toInt()

                // Takes the gesture from children when the finger has gone down by more than the
                // touch slop while staying within it sideways.
                if (currentY - downY > mTouchSlop && abs(currentX - downX) < mTouchSlop) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    private fun handleSwipeDown() {
        isPullDown = true
        mPullDownListener?.handleSwipeDown()
    }

    fun setPullDownListener(listener: PullDownListener) {
        this.mPullDownListener = listener
    }
}

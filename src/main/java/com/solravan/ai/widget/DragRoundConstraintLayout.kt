/*
 * Lets a rounded ConstraintLayout be dragged inside its parent when canMove is true, then snaps it
 * to the nearest horizontal and vertical edge on release. While it moves, it is laid out directly,
 * and its left and top are written back into its margin params so a later layout pass keeps the
 * position. Bounds come from the listener's safe-area size when a listener is set, otherwise from
 * a ConstraintLayout parent's size. Minimum margins apply on every side, and the parent's top
 * padding is added at the top. A tap that stays within the touch slop becomes a click.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.expand.dip2px
import kotlin.math.abs

class DragRoundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RoundConstraintLayout(context, attrs) {

    private var downX = 0f
    private var downY = 0f
    private var beginMarginLeft = 0
    private var beginMarginTop = 0
    private var mMinLeftMargin = 0
    private var mMinTopMargin = 0
    private var mMinRightMargin = 0
    private var mMinBottomMargin = 0

    /**
     * Distance a pointer may travel before the gesture counts as a drag rather than a tap.
     */
    private val touchSlop: Int
    var canMove = false
    private var mListener: ShowSafeAreaListener? = null
    private var isDrag = false
    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // Default minimum margins, converted from dp to px; setParameterAndListener replaces them
        // with pixel values.
        mMinLeftMargin = dip2px(context, 20f)
        mMinTopMargin = dip2px(context, 60f)
        mMinRightMargin = dip2px(context, 20f)
        mMinBottomMargin = dip2px(context, 12f)
    }

    fun setParameterAndListener(
        minLeftMargin: Int,
        minTopMargin: Int,
        minRightMargin: Int,
        minBottomMargin: Int,
        listener: ShowSafeAreaListener
    ) {
        mMinLeftMargin = minLeftMargin
        mMinTopMargin = minTopMargin
        mMinRightMargin = minRightMargin
        mMinBottomMargin = minBottomMargin

        mListener = listener
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When moving is off, touches go to the normal layout handling, including click handling.
        if (!canMove) {
            return super.onTouchEvent(event)
        }
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDrag = false
                // Event coordinates are relative to this view. The view moves under the finger, so
                // keeping downX fixed makes each move delta the offset from the original grab
                // point.
                downX = event.x
                downY = event.y
                val layoutParams = layoutParams
                val marginLayoutParams: ViewGroup.MarginLayoutParams? =
                    (layoutParams as? ViewGroup.MarginLayoutParams)
                beginMarginLeft = marginLayoutParams?.leftMargin ?: 0
                beginMarginTop = marginLayoutParams?.topMargin ?: 0
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x - downX
                val moveY = event.y - downY
                if (abs(moveX) > touchSlop || abs(moveY) > touchSlop) {
                    isDrag = true
                }
                // With no listener and no ConstraintLayout parent, this is 0, so the right and
                // bottom checks clamp against 0.
                val parentWidth = mListener?.getSafeAreaWidth() ?: ((parent as? ConstraintLayout)?.width ?: 0)
                val parentHeight = mListener?.getSafeAreaHeight() ?: ((parent as? ConstraintLayout)?.height ?: 0)
                val paddingTop = (parent as? ConstraintLayout)?.paddingTop ?: 0
                var newLeft = (left + moveX).toInt()
                var newRight = newLeft + width
                var newTop = (top + moveY).toInt()
                var newBottom = newTop + height
                // The left limit is checked first, so a view wider than the space sticks to the
                // left margin.
                if (newLeft < mMinLeftMargin) {
                    newLeft = mMinLeftMargin
                    newRight = newLeft + width
                } else if (newRight > parentWidth - mMinRightMargin) {
                    newRight = parentWidth - mMinRightMargin
                    newLeft = newRight - width
                }

                if (newTop < mMinTopMargin + paddingTop) {
                    newTop = mMinTopMargin + paddingTop
                    newBottom = newTop + height
                } else if (newBottom > parentHeight - mMinBottomMargin) {
                    newBottom = parentHeight - mMinBottomMargin
                    newTop = newBottom - height
                }
                layout(newLeft, newTop, newRight, newBottom)
                val layoutParams = layoutParams
                val marginLayoutParams: ViewGroup.MarginLayoutParams? =
                    (layoutParams as? ViewGroup.MarginLayoutParams)
                // left and top now hold the new position set by layout. topMargin excludes the
                // parent's top padding because the top limit already added it.
                marginLayoutParams?.let {
                    it.leftMargin = left
                    it.topMargin = top - paddingTop
                    this.layoutParams = it
                }
            }

            MotionEvent.ACTION_UP -> {
                // A click needs the release to land inside the slop and no earlier move beyond it,
                // so dragging away and back does not click.
                if (abs(event.x - downX) < touchSlop && abs(event.y - downY) < touchSlop && !isDrag) {
                    performClick()
                }
                isPressed = false
                updateMargin()
            }

            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                updateMargin()
            }

        }

        return true
    }

    fun updateMargin() {
        val parentWidth = mListener?.getSafeAreaWidth() ?: ((parent as? ConstraintLayout)?.width ?: 0)
        val parentHeight = mListener?.getSafeAreaHeight() ?: ((parent as? ConstraintLayout)?.height ?: 0)
        val paddingTop = (parent as? ConstraintLayout)?.paddingTop ?: 0
        var newLeftMargin: Int
        var newTopMargin: Int
        val layoutParams = layoutParams
        val marginLayoutParams = (layoutParams as? MarginLayoutParams)
        marginLayoutParams?.let {
            // Example: parentWidth 1080, width 200, left 500. The centre at 600 is past 540, so
            // leftMargin becomes 1080 - mMinRightMargin - 200, placing the view against the right
            // edge.
            if (left + width / 2 > parentWidth / 2) {
                newLeftMargin = parentWidth - mMinRightMargin - width
            } else {
                newLeftMargin = mMinLeftMargin
            }
            if (top + height / 2 > parentHeight / 2) {
                // The bottom snap subtracts paddingTop, because topMargin is measured from inside
                // the parent's padding.
                newTopMargin = parentHeight - mMinBottomMargin - height - paddingTop
            } else {
                newTopMargin = mMinTopMargin
            }
            it.leftMargin = newLeftMargin
            it.topMargin = newTopMargin
            this.layoutParams = it
        }
    }

    /**
     * Always reports the click as handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    companion object {
        const val TAG = "DragRoundConstraintLayout"
    }
}

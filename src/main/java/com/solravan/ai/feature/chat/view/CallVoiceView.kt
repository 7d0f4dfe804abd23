/*
 * Draws a three-bar voice indicator: updateVoice turns a 0–100 level into a fraction of the view
 * height and requests a redraw, onSizeChanged derives the bar width, resting height and corner
 * radius from the view size, and onDraw stretches one of the three bars to the current level while
 * the other two stay at resting height. updateVoice uses postInvalidate, so it can be called off
 * the UI thread, and the level field is @Volatile so onDraw reads the latest value.
 */
package com.solravan.ai.feature.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R

class CallVoiceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var mItemNormalHeight = 0
    @Volatile
    private var voiceVaule = 0.0f
    /**
     * Lower bound for the stretched bar as a fraction of the view height; onSizeChanged resets it
     * so the bar never drops below the resting square.
     */
    private var mMinItemHeightP = 0.2f
    private var mItemWidth = 0

    private var paint  = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.resources.getColor(R.color.white)
    }

    /**
     * Initial value only; onSizeChanged replaces it with half the bar width, which makes every bar
     * fully rounded.
     */
    private var mRadius = dip2px(context, 10f).toFloat()

    /**
     * Which bar, 1 to 3, was stretched in the last frame.
     */
    private var mCurrentNumber = 0

    fun updateVoice(voice: Int) {
        // Example: voice 50 gives 0.5, and voice 100 gives 1.0, which is clamped to 0.93 so the
        // stretched bar stays below the full view height.
        var level = voice * 1.0f/ 100
        if (level > 0.93f) {
            level = 0.93f
        }
        voiceVaule = level
        postInvalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The width is split into four units: three bars of one unit each, with the last unit
        // shared by the two gaps. For example, w=200 gives 50px bars at 0–50, 75–125 and 150–200,
        // a 50px resting square and a radius of 25.
        mItemWidth = w / 4
        mItemNormalHeight = mItemWidth
        mRadius = mItemWidth / 2.0f
        // Resting height as a fraction of the view height. For example, 50/100 gives 0.5, so any
        // level below 0.5 draws the active bar as a plain square.
        mMinItemHeightP = mItemNormalHeight / (height * 1.0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val currentHeight = voiceVaule.coerceAtLeast(mMinItemHeightP) * canvas.height

        // A random bar is picked each frame, but never the same bar twice in a row: a repeat moves
        // on to the next bar, wrapping 3 to 1. For example, previous 3 and a roll of 3 gives 1.
        val num: Int = (1..3).random()
        if (mCurrentNumber == num) {
            mCurrentNumber = num + 1
            if (mCurrentNumber > 3) {
                mCurrentNumber = 1
            }
        } else {
            mCurrentNumber = num
        }
        when (mCurrentNumber) {
            1 -> {
                // Each case stretches one bar and keeps it vertically centred by putting its top
                // and bottom half its height either side of the middle; case 1 stretches the left
                // bar.
                val rectF1 = RectF(0f, (canvas.height - currentHeight) / 2, mItemWidth.toFloat(), (canvas.height + currentHeight) / 2 )
                canvas.drawRoundRect(rectF1, mRadius, mRadius, paint)
                val rectF2 = RectF((canvas.width - mItemWidth) / 2.0f, (canvas.height - mItemNormalHeight) / 2.0f, (canvas.width + mItemWidth) / 2.0f, (canvas.height + mItemNormalHeight) / 2.0f)
                canvas.drawRoundRect(rectF2, mRadius, mRadius, paint)
                val rectF3 = RectF(canvas.width - mItemWidth * 1.0f, (canvas.height - mItemNormalHeight) / 2.0f, canvas.width * 1.0f, (canvas.height + mItemNormalHeight) / 2.0f)
                canvas.drawRoundRect(rectF3, mRadius, mRadius, paint)
            }
            // Case 2 stretches the middle bar, which is centred horizontally at (width -
            // itemWidth) / 2.
            2 -> {
                // up down
                val rectF1 = RectF(0f, (canvas.height - mItemNormalHeight) / 2.0f, mItemWidth.toFloat(), (canvas.height + mItemNormalHeight) / 2.0f)
                canvas.drawRoundRect(rectF1, mRadius, mRadius, paint)
                val rectF2 = RectF((canvas.width - mItemWidth) / 2.0f, (canvas.height - currentHeight) / 2, (canvas.width + mItemWidth) / 2.0f, (canvas.height + currentHeight) / 2 )
                canvas.drawRoundRect(rectF2, mRadius, mRadius, paint)
                val rectF3 = RectF(canvas.width - mItemWidth * 1.0f, (canvas.height - mItemNormalHeight) / 2.0f, canvas.width * 1.0f, (canvas.height + mItemNormalHeight) / 2.0f)
                canvas.drawRoundRect(rectF3, mRadius, mRadius, paint)
            }
            // Case 3 stretches the right bar, which is anchored to the right edge.
            3 -> {
                val rectF1 = RectF(0f, (canvas.height - mItemNormalHeight) / 2.0f, mItemWidth.toFloat(), (canvas.height + mItemNormalHeight) / 2.0f)
                canvas.drawRoundRect(rectF1, mRadius, mRadius, paint)
                val rectF2 = RectF((canvas.width - mItemWidth) / 2.0f, (canvas.height - mItemNormalHeight) / 2.0f, (canvas.width + mItemWidth) / 2.0f, (canvas.height + mItemNormalHeight) / 2.0f)
                canvas.drawRoundRect(rectF2, mRadius, mRadius, paint)
                val rectF3 = RectF(canvas.width - mItemWidth * 1.0f, (canvas.height - currentHeight) / 2, canvas.width * 1.0f, (canvas.height + currentHeight) / 2 )
                canvas.drawRoundRect(rectF3, mRadius, mRadius, paint)
            }

        }
    }

    companion object {
        const val TAG = "CallVoiceView"
    }
}

/*
 * Draws a horizontal progress bar on a 0–100 scale, split into mTotalPart equal segments with gaps
 * between them, each shown as a rounded background track with a gradient fill on top. Setting
 * targetProgress makes the value now on screen the animation origin and records a start time.
 * onDraw then moves linearly from that origin to the target over DURATION ms, asking for another
 * frame until the time runs out. onSizeChanged must run before drawing, because it sets the
 * segment width and stroke thickness from the view's size.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.solravan.ai.R

class IntroProgressBar2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        val TAG = "IntroProgressBar2"
        val DURATION = 200L
    }

    var start = 0f
    var end = 0f
    var yPos = 0f
    var startColor = 0xFF3578F7.toInt()
    var endColor = 0xFF446FFB.toInt()
    var mTotalPart: Int = 0
    var mPartSpace: Int = 0
    var mPartWidth: Int = 0
    var oriProgress = 0
    var currProgress = 0
    /**
     * Starts the animation from the value currently drawn, so a new target set mid-animation
     * carries on from where the bar is instead of jumping.
     */
    var targetProgress = 0
        set(value) {
            field = value
            if (value != oriProgress || value != currProgress) {
                oriProgress = currProgress
                progressStartTs = System.currentTimeMillis()
                invalidate()
            }
        }

    lateinit var bgPaint: Paint
    var fgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var progressStartTs = -1L

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            // Lines are inset by half the height because round caps reach half a stroke width past
            // each end.
            start = (h / 2).toFloat()
            end = (w - h / 2).toFloat()
            yPos = (h / 2).toFloat()
            // Example: width 400, 4 parts and 10 px spacing give (400 - 30) / 4 = 92 px per
            // segment.
            mPartWidth = (width - (mTotalPart - 1) * mPartSpace) / mTotalPart
            bgPaint.strokeWidth = h.toFloat()
            fgPaint.strokeWidth = h.toFloat()
        }
    }

    init {
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bgPaint.strokeCap = Paint.Cap.ROUND
        fgPaint.strokeCap = Paint.Cap.ROUND
        mTotalPart = 4
        val array = context.obtainStyledAttributes(attrs, R.styleable.IntroProgressBar2)
        startColor = array.getColor(R.styleable.IntroProgressBar2_pb2_start_color, startColor)
        endColor = array.getColor(R.styleable.IntroProgressBar2_pb2_end_color, endColor)
        bgPaint.color = array.getColor(R.styleable.IntroProgressBar2_pb2_bg_color, 0x4DE0E4E8)
        mTotalPart = array.getInteger(R.styleable.IntroProgressBar2_pb2_total_part, mTotalPart)
        // A minimum of one part keeps the divisions by mTotalPart in onSizeChanged and onDraw from
        // dividing by zero.
        if (mTotalPart < 1) {
            mTotalPart = 1
        }
        mPartSpace = array.getDimensionPixelSize(R.styleable.IntroProgressBar2_pb2_total_part_space, 0)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var curr = (System.currentTimeMillis() - progressStartTs)
        // After DURATION has passed, the target becomes the new origin and no further frame is
        // requested.
        if (curr > DURATION) {
            curr = DURATION
            oriProgress = targetProgress
        } else {
            postInvalidate()
        }
        // Linear interpolation from the previous progress to the target over DURATION ms
        currProgress = ((targetProgress * curr + oriProgress * (DURATION - curr)) / DURATION).toInt()
        // Example with 4 parts: progress 60 gives curPart 2, and 60 % 25 / 25 = 0.4 of the third
        // segment.
        val curPart = currProgress * mTotalPart / 100
        val partPercentProgress = (currProgress % (100f / mTotalPart)) / (100f / mTotalPart)

        val end = if ((currProgress % (100f / mTotalPart)).toInt() == 0) {
            mPartWidth * curPart + (mPartSpace * 1.0f * (curPart - 1)) - height / 2
        } else {
            curPart * (mPartSpace + mPartWidth) + partPercentProgress * mPartWidth - height / 2
        }
        fgPaint.shader = LinearGradient(start, yPos, end,
            yPos, intArrayOf(startColor, endColor), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
        var tmpStart = start
        (0 until mTotalPart).forEach {
            canvas.drawLine(tmpStart,
                yPos, tmpStart + mPartWidth - canvas.height, yPos, bgPaint)
            // Segments that end before the fill point are filled whole, and the segment holding
            // the fill point is filled up to it.
            if (end > tmpStart) {
                if (end > tmpStart + mPartWidth) {
                    canvas.drawLine(tmpStart,
                        yPos, tmpStart + mPartWidth - canvas.height, yPos, fgPaint)
                } else {
                    canvas.drawLine(tmpStart, yPos, end, yPos, fgPaint)
                }
            }
            tmpStart = tmpStart + mPartWidth + mPartSpace
        }
    }
}

/*
 * Draws a rounded horizontal progress bar whose gradient-filled part slides to a new value over
 * DURATION milliseconds. Setting targetProgress records the starting value and a timestamp. onDraw
 * blends currProgress from oriProgress toward targetProgress by elapsed time and keeps
 * invalidating until the time is up. onSizeChanged derives the line ends and stroke widths from
 * the view size, and styled attributes supply the colours and whether a highlight stripe is drawn.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.solravan.ai.R

class IntroProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        val TAG = "IntroProgressBar"
        val DURATION = 500L
    }


    var startColor = 0xFF3578F7.toInt()
    var endColor = 0xFF446FFB.toInt()
    var mShowHintBar: Boolean = true
    var fgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val hightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * At -1 the first onDraw sees a huge elapsed time and jumps straight to targetProgress.
     */
    var progressStartTs: Long = -1L
    var start = 0f
    var end = 0f
    var yPos = 0f

    var currProgress = 0
    var oriProgress = 0
    var targetProgress: Int = 0
        set(value) {
            field = value
            Log.d(TAG, "")
            // The check is against oriProgress and currProgress. Starting from currProgress
            // continues smoothly from the value shown mid-animation.
            if (value != oriProgress || value != currProgress) {
                oriProgress = currProgress
                progressStartTs = System.currentTimeMillis()
                invalidate()
            }
        }

    init {
        bgPaint.setStrokeCap(Paint.Cap.ROUND)
        fgPaint.setStrokeCap(Paint.Cap.ROUND)
        hightPaint.setStrokeCap(Paint.Cap.ROUND)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IntroProgressBar)
        startColor =
            typedArray.getColor(R.styleable.IntroProgressBar_pb_start_color, startColor)
        endColor = typedArray.getColor(R.styleable.IntroProgressBar_pb_end_color, endColor)
        bgPaint.color =
            typedArray.getColor(R.styleable.IntroProgressBar_pb_bg_color, 0x4DE0E4E8)
        mShowHintBar =
            typedArray.getBoolean(R.styleable.IntroProgressBar_pb_show_hint_bar, false)
        typedArray.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            // The line ends are inset by half the height so the round caps, as wide as the stroke,
            // just reach the view edges; e.g. 200 by 20 gives start 10 and end 190.
            start = (h / 2).toFloat()
            end = w - start
            yPos = start
            bgPaint.setStrokeWidth(h.toFloat())
            fgPaint.setStrokeWidth(h.toFloat())
            hightPaint.setStrokeWidth((h / 4).toFloat())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var duration = System.currentTimeMillis() - progressStartTs
        // Once time is up, oriProgress is pinned to the target so later frames hold still; before
        // that, each frame requests the next one.
        if (duration > DURATION) {
            oriProgress = targetProgress
            duration = DURATION
        } else {
            invalidate()
        }
        // Linear blend by elapsed time; e.g. from 20 to 80 after 250 ms gives (80*250 + 20*500 -
        // 20*250) / 500 = 50.
        currProgress = ((targetProgress * duration + oriProgress * (DURATION - duration)) / DURATION).toInt()
        // Progress is read as a percentage of the track; with start 10 and end 190, a value of 50
        // maps to 100.
        val pe = start + currProgress * (end - start) / 100f
        Log.d(TAG, "onDraw: ${end} ${start} ${pe} ${targetProgress} ${oriProgress}")
        fgPaint.shader = LinearGradient(
            start, yPos, pe, yPos, intArrayOf(
                startColor,
                endColor
            ), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
        )
        hightPaint.shader =
            LinearGradient(
                start,
                5.0f * height / 24,
                start,
                11.0f * height / 24,
                intArrayOf(Color.parseColor("#7FFFFFFF"), Color.parseColor("#00FFFFFF")),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        canvas.drawLine(start, yPos, end, yPos, bgPaint)
        // At zero progress pe equals start, and a round-capped zero-length line would still show a
        // dot, so the fill is skipped.
        if (start != pe) {
            canvas.drawLine(start, yPos, pe, yPos, fgPaint)

            //draw top white hint bar
            if (mShowHintBar) {
                // At a third of the height with a stroke of h/4, the stripe spans 5h/24 to 11h/24,
                // the same range the highlight gradient fades over.
                canvas.drawLine(
                    start, (canvas.height / 3).toFloat(), pe, (canvas.height / 3).toFloat(), hightPaint
                )
            }
        }
    }
}

/*
 * Draws a horizontal rounded progress bar with a gradient fill, a soft highlight stripe and, at
 * 100, a finish icon at the right end. Setting targetProgress stores the current value as the
 * animation origin and records a start time. onDraw then interpolates from the origin to the
 * target over DURATION milliseconds, calling invalidate each frame until the time is up.
 * onSizeChanged must run before drawing, because it sets the track ends, the centre line and the
 * stroke widths from the height.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.solravan.ai.R

//课程进度条
class CourseProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var bgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var fgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val hightPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val finishBitmap : Bitmap
    private var mBitmapRadius : Int = 0

    var currProgress = 0
    var oriProgress = 0
    /**
     * Progress is treated as a percent, since onDraw maps 0..100 onto the track from start to end.
     * Only a changed value restarts the animation, so setting the same target again leaves a
     * running animation alone.
     */
    var targetProgress = 0
        set(value) {
            val changed = value != field
            field = value
            Log.d(TAG, "")
            if (changed) {
                oriProgress = currProgress
                progressStartTs = System.currentTimeMillis()
                invalidate()
            }
        }
    /**
     * Track ends are inset by half the height so the round caps stay inside the view: the stroke
     * is h/2, so each cap reaches h/4 past its end. yPos is the vertical centre.
     */
    var start = 0f
    var end = 0f
    var yPos = 0f

    var startColor: Int = 0xff3578f7.toInt()
    var endColor: Int = 0xff446ffb.toInt()
    /**
     * -1 means no animation has begun, so the first onDraw sees a huge elapsed time and draws the
     * target value at once.
     */
    var progressStartTs = -1L

    companion object {
        val TAG = "CourseProgressBar"
        val DURATION = 500L
    }

    init {
        finishBitmap = BitmapFactory.decodeResource(context.resources,R.drawable.ic_finish_12)
        bgPaint.strokeCap = Paint.Cap.ROUND
        fgPaint.strokeCap = Paint.Cap.ROUND
        hightPaint.strokeCap = Paint.Cap.ROUND
        // Colors fall back to the defaults above when the XML attributes are absent, and the typed
        // array is recycled after reading.
        context.obtainStyledAttributes(attrs, R.styleable.CourseProgressBar).apply {
            startColor = getColor(R.styleable.CourseProgressBar_cb_start_color, startColor)
            endColor = getColor(R.styleable.CourseProgressBar_cb_end_color, endColor)
            bgPaint.color = getColor(R.styleable.CourseProgressBar_cb_bg_color, 0x4de0e4e8)
        }.recycle()
        mBitmapRadius = finishBitmap.width / 2
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            start = (h / 2).toFloat()
            end = (w - h / 2).toFloat()
            yPos = start
            bgPaint.strokeWidth = h.toFloat() / 2
            fgPaint.strokeWidth = h.toFloat() / 2
            hightPaint.strokeWidth = (h / 4).toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var nowTs = System.currentTimeMillis() - progressStartTs
        // Once past DURATION, the origin is set to the target. Later frames then interpolate
        // between equal values and stop scheduling redraws.
        if (nowTs > DURATION) {
            nowTs = DURATION
            oriProgress = targetProgress
        } else {
            invalidate()
        }

        // Linear blend in Long arithmetic. For example, 250 ms into a change from 20 to 80 gives
        // (20*250 + 80*250)/500 = 50.
        currProgress = ((oriProgress * (DURATION - nowTs) + targetProgress * nowTs) / DURATION).toInt()

        // For width 200 and height 20, start is 10 and end is 190, so 50 percent puts the end of
        // the fill at 100.
        val indPoint: Float = start + (end - start) * currProgress / 100
        Log.d(TAG, "onDraw: $end $start $indPoint $targetProgress $oriProgress")
        // The gradient spans only the filled part, so both colors always show whatever the
        // progress. It is rebuilt each frame because indPoint moves.
        fgPaint.shader = LinearGradient(this.start, yPos, indPoint, yPos, intArrayOf(startColor, endColor), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)

        //模拟高光效果
        hightPaint.shader = LinearGradient(
            this.start,
            height * 5f / 24,
            this.start,
            height * 11f / 24,
            intArrayOf(Color.parseColor("#7fffffff"), Color.parseColor("#00ffffff")),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )

        canvas.drawLine(start, yPos, end, yPos, bgPaint)
        // Skipped when nothing is filled, so neither the foreground nor the highlight is drawn at
        // zero progress.
        if (start != indPoint) {
            canvas.drawLine(start, yPos, indPoint, yPos, fgPaint)
            // The highlight sits at h/3 with stroke h/4, covering 5h/24 to 11h/24. That is exactly
            // the span of its vertical gradient, so it fades from translucent white at its top
            // edge to clear at its bottom.
            canvas.drawLine(start, height / 3f, indPoint, height / 3f, hightPaint)
        }

        // The icon is drawn only when the animated value reaches exactly 100. It is right-aligned
        // and vertically centred at its own pixel size.
        if (currProgress == 100) {
            canvas.drawBitmap(finishBitmap, null,
                RectF(canvas.width - 1.0f * finishBitmap.width,
                    (canvas.height - finishBitmap.height)/2f, 1.0f*canvas.width, 1f*(canvas.height + finishBitmap.height)/2),  // RectF#width() 相当于 right - left
                null)
        }

    }

}

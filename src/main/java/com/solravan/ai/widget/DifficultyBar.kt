/*
 * Draws a horizontal stepped slider: a rounded track, one node and label per section string, and a
 * draggable thumb with a gradient ring. Section strings must be added through addSectionText
 * before layout, because onSizeChanged splits the usable width into equal gaps between them.
 * Touches move desX, the thumb centre, and releasing snaps it to the nearest node. Each onDraw
 * then turns desX into a 0–100 progress and passes it to the listener. mProgress is read back into
 * desX only when the size changes, so setting it later does not move the thumb until the next
 * layout.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.sp2px
import com.solravan.ai.R

class DifficultyBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Shared by the track, the nodes and the thumb; onDraw sets its shader, color, style and
     * stroke width again before each shape.
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mBgHeight = 0f
    private val radius = context.dp2px(3f).toFloat()
    private val strokeWidth = context.dp2px(4f).toFloat()
    private var mItemWidth = 0
    private val mTextList = ArrayList<String>()
    private var mThumbRadius = 0f
    /**
     * Thumb centre on the x axis, kept between mThumbRadius and width - mThumbRadius so the whole
     * thumb stays inside the view.
     */
    private var desX = 0f
    private var mListener: ((progress: Int) -> Unit)? = null
    var mProgress = 0

    init {
        mTextPaint.color = context.resources.getColor(R.color._8e95a3)
        mTextPaint.textSize = sp2px(12f, context).toFloat()
        mPaint.color = context.resources.getColor(R.color._8e95a3)
        mThumbRadius = context.dp2px(16f).toFloat()
        desX = mThumbRadius
    }

    fun addSectionText(text: String) {
        mTextList.add(text)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the full offered width and ignores the height spec, using the thumb diameter plus
        // one line of label text as the height.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            mThumbRadius.times(2).toInt() + mTextPaint.fontMetrics.bottom.minus(mTextPaint.fontMetrics.top)
                .toInt()
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Gap in pixels between neighbouring nodes: the span from the first thumb centre to the
        // last, split into size - 1 parts and truncated to Int.
        mItemWidth = ((w - 2 * mThumbRadius) / (mTextList.size - 1)).toInt()
        // Track thickness is 18/32 of the thumb diameter, which is 18dp with the 16dp thumb
        // radius.
        mBgHeight = 2 * mThumbRadius * 18 / 32f
        // Example: width 448px, mThumbRadius 48px and mProgress 50 give 48 + 0.5 * 352 = 224, the
        // middle of the track.
        desX = mThumbRadius + 1 * mProgress / 100f * (width - 2 * mThumbRadius)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Stops a scrolling parent from taking over the gesture once the slider receives it.
        parent?.requestDisallowInterceptTouchEvent(true)
        event?.let {
            desX = it.x
            if (desX < mThumbRadius) {
                desX = mThumbRadius
            }
            if (desX > width - mThumbRadius) {
                desX = width - mThumbRadius
            }

            when (it.action) {
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // snap the thumb to the nearest section
                    val temp = (desX - mThumbRadius) % mItemWidth
                    // Example: mThumbRadius 48, mItemWidth 200 and desX 190 give temp 142. That is
                    // at least half the gap, so desX becomes 190 - 142 + 200 = 248, the second
                    // node.
                    if (temp < mItemWidth / 2) {
                        desX -= temp
                    } else {
                        desX = desX - temp + mItemWidth
                    }
                }
            }
            invalidate()
        }
        return true
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        //draw bg line
        mPaint.shader = null
        mPaint.color = context.resources.getColor(R.color.white)
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mBgHeight
        // The track uses round caps, and each cap adds mBgHeight/2 to its end. Offsetting each end
        // by that amount makes the visible ends lie 3 * radius beyond the first and last thumb
        // centres.
        c.drawLine(
            mThumbRadius - 2 * radius - radius + mBgHeight / 2,
            mThumbRadius,
            1f * width - mThumbRadius + 2 * radius + radius - mBgHeight / 2,
            mThumbRadius,
            mPaint
        )

        //draw scale node
        mTextList.forEachIndexed { index, s ->
            val cx = mThumbRadius + mItemWidth * index
            mPaint.color = context.resources.getColor(R.color.color_FFCED3DC)
            mPaint.style = Paint.Style.FILL
            c.drawCircle(cx, mThumbRadius, radius, mPaint)

            val txtLen = mTextPaint.measureText(mTextList[index])
            mTextPaint.style = Paint.Style.FILL
            mTextPaint.color = context.resources.getColor(R.color._a8aeba)
            when (index) {
                0 -> {
                    var offset = 0f
                    // The first label is centred under the resting thumb when it fits inside the
                    // thumb diameter; otherwise it starts at the left edge.
                    if (txtLen <= mThumbRadius * 2) {
                        offset = (mThumbRadius * 2 - txtLen) / 2
                    }
                    // fontMetrics.top is negative, so the baseline 2 * mThumbRadius - top places
                    // the top of the text just below the thumb.
                    c.drawText(
                        mTextList[index],
                        offset,
                        mThumbRadius * 2 - mTextPaint.fontMetrics.top,
                        mTextPaint
                    )
                }
                mTextList.size - 1 -> {
                    // Mirrors the first label against the right edge.
                    var offset = width - txtLen
                    if (txtLen <= mThumbRadius * 2) {
                        offset -= (mThumbRadius * 2 - txtLen) / 2
                    }
                    c.drawText(
                        mTextList[index],
                        offset,
                        mThumbRadius * 2 - mTextPaint.fontMetrics.top,
                        mTextPaint
                    )
                }
                else -> {
                    c.drawText(
                        mTextList[index],
                        mThumbRadius + index * mItemWidth - txtLen / 2,
                        mThumbRadius * 2 - mTextPaint.fontMetrics.top,
                        mTextPaint
                    )
                }
            }
        }

        //draw thumb fill
        mPaint.color = context.resources.getColor(R.color.white)
        mPaint.style = Paint.Style.FILL
        // The fill and the ring share the radius mThumbRadius - strokeWidth. The stroke is centred
        // on that radius, so the ring extends half of strokeWidth past the fill.
        c.drawCircle(desX, mThumbRadius, mThumbRadius - strokeWidth, mPaint)

        //draw thumb border
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = strokeWidth
        // Vertical gradient that spans the thumb diameter, from y 0 to 2 * mThumbRadius.
        val shader = LinearGradient(
            0f, 0f,
            0f, mThumbRadius * 2,
            intArrayOf(0XFF7451FF.toInt(), 0XFF3478F6.toInt()), floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        mPaint.shader = shader
        c.drawCircle(desX, mThumbRadius, mThumbRadius - strokeWidth, mPaint)

        // Runs on every draw, so the listener receives the current progress after each touch
        // redraw and after any other invalidation, not only when the value changes.
        checkProgress()
    }

    fun addProgressListener(listener: (progress: Int) -> Unit) {
        mListener = listener
    }

    private fun checkProgress() {
        val progress = when {
            desX <= mThumbRadius -> 0
            desX >= width - mThumbRadius -> 100
            else -> {
                // Example: width 448, mThumbRadius 48 and desX 224 give 176 / 352 * 100 = 50. Any
                // value above 99 is reported as 100.
                val progress = (desX - mThumbRadius) / (width - 2 * mThumbRadius) * 100
                if (progress > 99) {
                    100
                } else {
                    progress.toInt()
                }
            }
        }
        mProgress = progress
        mListener?.invoke(mProgress)
    }

    companion object {
        const val TAG = "DifficultyBar"
    }
}

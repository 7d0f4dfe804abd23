/*
 * Draws a five-stop speed selector: a track that fills blue up to a draggable thumb bitmap, with
 * reports of a 0–100 progress through OnSeedBarChangeListener. Every position passes through desX,
 * the thumb centre in pixels. setProgress, onSizeChanged and touch events write desX, and onDraw
 * reads it. onSizeChanged sets mItemWidth, the pixel gap between stops, which snapping needs.
 * Snapping rounds desX to the nearest stop and converts it back into desProgress, the value
 * getProgress returns.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.sp2px
import com.solravan.ai.R

class SpeedBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Radius of the stop dots in pixels; it is also the thickness of the track line, which spans
     * radius / 2 above and below the thumb centre.
     */
    private val radius = dp2px(context, 4f)
    private val mTextList = arrayListOf("0.5x", "0.75x", "1x", "1.25x", "1.5x")
    private var mItemWidth: Int = 0
    private var thumbBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.settings_slide)
    private var mThumbRadius = 0f
    /**
     * Thumb centre x in view pixels. onSizeChanged and onTouchEvent keep it between mThumbRadius
     * and width - mThumbRadius, so the bitmap stays inside the view.
     */
    private var desX = 0f
    private var desProgress = 0
    private var progress = 0
    private var mOnSeedBarChangeListener: OnSeedBarChangeListener? = null


    fun setProgress(progress: Int){
        this.progress = progress
        // Places the thumb without snapping, and desProgress takes the raw value. A progress of 60
        // is drawn between two stops until a size change or a touch release snaps it.
        desX = mThumbRadius + (width - thumbBitmap.width) * (progress / 100f)
        desProgress = progress
        invalidate()
    }

    fun getProgress(): Int{
        return desProgress
    }

    init {
        mTextPaint.color = context.resources.getColor(R.color._d6dbe5)
        mTextPaint.textSize = sp2px(10f, context)
        mThumbRadius = thumbBitmap.width / 2f
        desX = mThumbRadius
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is whatever the parent offers. Height fits the thumb bitmap plus one line of label
        // text below it.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            thumbBitmap.height + (mTextPaint.fontMetrics.bottom - mTextPaint.fontMetrics.top).toInt()
        )
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Four gaps separate the five labels across a track that starts and ends one thumb radius
        // in from each edge. Integer division drops any remainder.
        mItemWidth = (w - thumbBitmap.width) / (mTextList.size - 1)
        desX = mThumbRadius + (w - thumbBitmap.width) * (getProgress() / 100f)
        if( desX < mThumbRadius){
            desX = mThumbRadius
        }
        if (desX > w - mThumbRadius) {
            desX = w - mThumbRadius
        }
        // Snaps to the nearest stop. Example: a width of 300 and a 40-pixel thumb give mItemWidth
        // 65. Progress 60 puts desX at 20 + 260 × 0.6 = 176. Then mod = 156 % 65 = 26, which is
        // below 65 / 2 = 32, so desX becomes 150 and desProgress becomes 130 / 260 × 100 = 50.
        val mod = (desX - mThumbRadius) % mItemWidth
        if (mod < (mItemWidth / 2)) {
            desX -= mod
        } else {
            desX = desX - mod + mItemWidth
        }
        desProgress = ((desX - mThumbRadius) / (mItemWidth * 4) * 100).toInt()
        val progress = desProgress
        // Reported with fromUser false, because the change comes from layout rather than from a
        // touch.
        mOnSeedBarChangeListener?.onProgressChanged(progress, false)
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Keeps a scrolling parent from taking over the gesture, so a horizontal drag keeps
        // reaching this view.
        parent?.requestDisallowInterceptTouchEvent(true)
        if (null != event) {
            // On every action, moves included, the thumb follows the finger unsnapped and is
            // clamped to the track ends.
            desX = event.x
            if (desX < mThumbRadius) {
                desX = mThumbRadius
            }
            if (desX > width - mThumbRadius) {
                desX = width - mThumbRadius
            }
            when (event?.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Release or cancel snaps to the nearest stop the same way onSizeChanged does.
                    // It then reports fromUser true before calling onStopTrackingTouch.
                    val mod = (desX - mThumbRadius) % mItemWidth
                    if (mod < (mItemWidth / 2)) {
                        desX -= mod
                    } else {
                        desX = desX - mod + mItemWidth
                    }
                    desProgress = ((desX - mThumbRadius) / (mItemWidth * 4) * 100).toInt()
                    val progress = desProgress
                    mOnSeedBarChangeListener?.onProgressChanged(progress, true)
                    mOnSeedBarChangeListener?.onStopTrackingTouch()
                }
                MotionEvent.ACTION_DOWN -> {
                    mOnSeedBarChangeListener?.onStartTrackingTouch()
                }
            }
            invalidate()
        }
        return true
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mTextPaint.color = context.resources.getColor(R.color._d6dbe5)
        mTextPaint.style = Paint.Style.FILL
        canvas.drawRect(
            RectF(
                mThumbRadius,
                mThumbRadius - radius / 2f,
                1f * width - mThumbRadius,
                mThumbRadius + radius / 2f
            ), mTextPaint
        )
        // Dots strictly left of the thumb turn blue. A dot exactly under the thumb stays gray and
        // is covered by the thumb bitmap, which is drawn last.
        mTextList.forEachIndexed { index, s ->
            var xPos = mThumbRadius + (index * mItemWidth)
            if (xPos < desX) {
                mTextPaint.color = context.resources.getColor(R.color._3478f6)
            } else {
                mTextPaint.color = context.resources.getColor(R.color._d6dbe5)
            }
            mTextPaint.style = Paint.Style.FILL
            canvas.drawCircle(xPos, mThumbRadius, radius.toFloat(), mTextPaint)
            val textWidth = mTextPaint.measureText(mTextList[index])
            mTextPaint.style = Paint.Style.FILL
            mTextPaint.color = context.resources.getColor(R.color._a8aeba)
            // The first label starts at the left dot's edge and the last label ends at the right
            // dot's edge; middle labels are centred on their dot. The baseline is the thumb height
            // minus fontMetrics.top, which is negative, so the text top sits just below the thumb.
            if (index == 0) {
                canvas.drawText(
                    mTextList[index], mThumbRadius - radius,
                    thumbBitmap.height - mTextPaint.fontMetrics.top,
                    mTextPaint
                )
            } else if (index == mTextList.size - 1) {
                canvas.drawText(
                    mTextList[index], width - mThumbRadius + (radius) - textWidth,
                    thumbBitmap.height - mTextPaint.fontMetrics.top,
                    mTextPaint
                )
            } else {
                canvas.drawText(
                    mTextList[index], mThumbRadius + (index * mItemWidth) - textWidth / 2,
                    thumbBitmap.height - mTextPaint.fontMetrics.top,
                    mTextPaint
                )
            }
        }
        mTextPaint.color = context.resources.getColor(R.color._3478f6)
        mTextPaint.style = Paint.Style.FILL
        // The blue fill covers the gray track from its left end to the thumb centre, and the thumb
        // bitmap is drawn over it.
        canvas.drawRect(
            RectF(
                mThumbRadius,
                mThumbRadius - radius / 2f,
                desX,
                mThumbRadius + radius / 2f
            ), mTextPaint
        )
        canvas.drawBitmap(
            thumbBitmap, null, RectF(
                desX - mThumbRadius,
                0F,
                desX - mThumbRadius + thumbBitmap.width,
                thumbBitmap.height.toFloat()
            ), null
        )
    }


    fun setOnSeedBarChangeListener(onSeedBarChangeListener: OnSeedBarChangeListener) {
        this.mOnSeedBarChangeListener = onSeedBarChangeListener
    }

    companion object {
        const val TAG = "SpeedBar"
    }
}

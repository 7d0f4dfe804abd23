/*
 * Draws a score as a ring, or as an arc open at the bottom when the angle attribute is not 360,
 * with the number and a percent sign in a color chosen from the score. Setting score restarts a
 * 500 ms animation in which arc and number grow from zero, and onDraw keeps invalidating until it
 * ends. onSizeChanged fixes the centered square the ring sits in. Nothing is drawn while score is
 * negative.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.common.foundation.utils.UIHelper
import com.solravan.ai.R
import com.solravan.ai.feature.chat.ChatUtil

class RateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "ScoreView"
    }

    /**
     * 360 draws a closed ring with centered text; other values draw an arc with text at the
     * bottom.
     */
    private val mAngle: Int
    private val mTextSize: Float
    private val mSignSize: Float
    private var mBgColor: Int
    private var mSignString = "%"

    var score = -1
        set(value) {
            field = value
            val color = context.resources.getColor(ChatUtil.getAssessColor(score))
            circleFgPaint.color = color
            textPaint.color = color
            // -1 makes the next onDraw take a new start time, restarting the animation.
            startTs = -1
            invalidate()
        }

    private val circleBgPaint: Paint
    private val circleFgPaint: Paint
    private val textPaint: Paint
    private var strokeHalfWidth = 0f
    private val mSignHeight: Float
    private val mSignWidth: Float
    private var digitHeight = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var size = 0
    private val rectF = RectF()
    private var startTs = -1L
    private var duration = 500L

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RateView).apply {
            mAngle = getInteger(R.styleable.RateView_rv_angle, 360)
            mTextSize = UIHelper.sp2px(
                getInteger(R.styleable.RateView_rv_font_size, 16)
            ).toFloat()
            mSignSize = UIHelper.sp2px(
                getInteger(R.styleable.RateView_rv_sign_size, 12)
            ).toFloat()
            mBgColor = getColor(
                R.styleable.RateView_rv_bg_color,
                context.resources.getColor(R.color._ebf1f6)
            )
            recycle()
        }
        circleBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circleFgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circleBgPaint.color = mBgColor
        circleBgPaint.strokeWidth = UIHelper.dp2pxF(4)
        circleBgPaint.style = Paint.Style.STROKE
        circleFgPaint.strokeWidth = UIHelper.dp2pxF(4)
        circleFgPaint.strokeCap = Paint.Cap.ROUND
        circleFgPaint.style = Paint.Style.STROKE
        strokeHalfWidth = circleFgPaint.strokeWidth / 2
        textPaint.textSize = mSignSize
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        // Each height is measured once at its text size; onDraw switches textPaint between both
        // sizes and sets the digit size first on every frame.
        mSignHeight = textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent
        mSignWidth = textPaint.measureText(mSignString)
        textPaint.textSize = mTextSize
        digitHeight = textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses the largest centered square, inset by half the stroke so the stroke is not clipped.
        // Example: 200 x 100 with a 4 px half stroke gives left 54, top 4, right 146, bottom 96
        // and radius (100 - 8) / 2 = 46.
        if (w > 0 && h > 0) {
            centerX = (w / 2).toFloat()
            centerY = (h / 2).toFloat()
            if (w > h) {
                size = h
                rectF.left = ((w - h) / 2 + strokeHalfWidth)

                rectF.top = (strokeHalfWidth + 0f)
                rectF.right = ((w + h) / 2 - strokeHalfWidth)
                rectF.bottom = (h - strokeHalfWidth)
            } else {
                size = w
                rectF.left = (strokeHalfWidth + 0f)
                rectF.top = ((h - w) / 2 + strokeHalfWidth)
                rectF.right = (w - strokeHalfWidth)
                rectF.bottom = ((h + w) / 2 - strokeHalfWidth)
            }
            radius = (size - circleFgPaint.strokeWidth) / 2
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (score < 0) {
            return
        }
        if (mAngle == 360) {
            canvas.drawCircle(centerX, centerY, radius, circleBgPaint)
        } else {
            //draw background
            circleBgPaint.strokeCap = Paint.Cap.ROUND
            canvas.save()
            // Arcs start at the top (-90°); rotating by 180 + (360 - mAngle) / 2 centers the gap
            // at the bottom. Example: mAngle 240 rotates by 240, so the arc runs from 150° round
            // to 30°, leaving 30°..150° open below.
            canvas.rotate((180 + (360 - mAngle) / 2).toFloat(), centerX, centerX)
            rectF.left = ((strokeHalfWidth))
            rectF.top = ((strokeHalfWidth))
            rectF.bottom = ((canvas.width - strokeHalfWidth))
            rectF.right = ((canvas.width - strokeHalfWidth))
            radius = (canvas.width - circleFgPaint.strokeWidth) / 2
            canvas.drawArc(rectF, -90f, mAngle.toFloat(), false, circleBgPaint)
        }

        // The first frame after a score change only records the time and shows the background; the
        // restore balances the save made above.
        if (startTs < 0) {
            startTs = System.currentTimeMillis()
            invalidate()
            if (mAngle != 360) {
                canvas.restore()
            }
        } else {
            val d = System.currentTimeMillis() - startTs
            // Elapsed time is capped at duration, and invalidate is requested only below it, so
            // the animation stops at the full value.
            val realValue: Long = if (d > duration) {
                duration
            } else {
                invalidate()
                d
            }
            // Computed in Long. Example: score 80 at 250 ms shows 80 * 250 / 500 = 40 and, on a
            // full ring, sweeps 250 * 360 * 80 / 100 / 500 = 144°.
            val cur =
                (score * realValue / duration).toInt()
            val sweepAngle =
                (realValue * mAngle * score / 100 / duration).toFloat()

            val digit = "$cur"

            //draw foreground
            canvas.drawArc(rectF, -90f, sweepAngle, false, circleFgPaint)
            textPaint.textSize = mTextSize
            val digitWidth = textPaint.measureText(digit)
            val totalWidth = (digitWidth + mSignWidth)
            if (mAngle == 360) {
                // The baseline centers the digits' text box on centerY; the sign is centered by
                // its own smaller height and drawn right after the digits.
                canvas.drawText(
                    digit,
                    centerX - totalWidth / 2,
                    centerY - digitHeight / 2 - textPaint.fontMetrics.ascent,
                    textPaint
                )
                textPaint.textSize = mSignSize
                canvas.drawText(
                    mSignString,
                    centerX - totalWidth / 2 + digitWidth,
                    centerY - mSignHeight / 2 - textPaint.fontMetrics.ascent,
                    textPaint
                )
            } else {
                // Restored after the foreground arc, so the arc shares the background's rotation
                // but the text is upright; both texts have their bottom on the canvas bottom.
                canvas.restore()
                canvas.drawText(
                    digit,
                    centerX - totalWidth / 2,
                    canvas.height - digitHeight - textPaint.fontMetrics.ascent,
                    textPaint
                )
                textPaint.textSize = mSignSize
                canvas.drawText(
                    mSignString,
                    centerX - totalWidth / 2 + digitWidth,
                    canvas.height - mSignHeight - textPaint.fontMetrics.ascent,
                    textPaint
                )
            }
        }
    }

}

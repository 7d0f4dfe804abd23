/*
 * Draws a score as a coloured ring and a number that both grow from 0 to the score over a fixed
 * 500 ms. The ring is either a full circle or an arc of mAngle degrees with a grey track behind
 * it. setScore picks the colour from ChatUtil.getAssessColor, resets startTs to -1 and
 * invalidates. The next onDraw records the start time, and each later frame derives progress from
 * the elapsed time and requests another frame until the duration has passed. A negative score,
 * including the initial -1, draws nothing.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.common.foundation.utils.UIHelper
import com.solravan.ai.R
import com.solravan.ai.feature.chat.ChatUtil

/**
 * @fileName ScoreView
 */
class ScoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val circleBgPaint // 圆形背景paint
            : Paint
    private val circleFgPaint // 圆形进度paint
            : Paint
    private var centerX // 圆心x
            = 0f
    private var centerY // 圆心y
            = 0f
    private var radius // 圆半径
            = 0f
    private var score // 分数
            : Int
    private val textPaint // 文字paint
            : Paint
    /**
     * Index is digit count minus one, so the drawn number must have one to three digits (0..999)
     * for the horizontal centring lookup.
     */
    private var digitWidthArr // 记录1-3位数的宽度
            : Array<Float>
    private var digitHeight // 数字高度
            = 0f
    private var size // 正方形的size
            = 0
    private var rectF // 用于绘制弧度的区域
            : RectF
    private var strokeHalfWidth // 为了防止圆弧绘制不完整，修正圆弧绘制位置的辅助变量
            = 0f
    private var startTs // 绘制起始时间
            : Long
    private val mAngle // 圆弧的圆心角
            : Int
    private val mTextSize // 文字大小
            : Float
    private var duration // 绘制动画持续时间
            : Long

    fun getScore(): Int = score

    /**
     * Resetting startTs to -1 restarts the animation from zero each time a score is set, even if
     * the value has not changed.
     */
    fun setScore(value: Int) {
        score = value
        val color =
            context.resources.getColor(getColor(score))
        circleFgPaint.color = color
        textPaint.color = color
        Log.d(TAG, "setValue: $score")
        startTs = -1L
        invalidate()
    }

    private fun getColor(score: Int): Int {
        return  ChatUtil.getAssessColor(score)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            centerX = (w / 2).toFloat()
            centerY = (h / 2).toFloat()
            // Fits the arc rectangle into a centred square; for 300×200 with a 3 px half-stroke,
            // size is 200 and the rectangle spans x 53..247 and y 3..197.
            if (w > h) { // 横向的长方形
                size = h
                rectF.left = ((w - h) / 2 + strokeHalfWidth)
                rectF.top =
                    strokeHalfWidth
                rectF.right = ((w + h) / 2 - strokeHalfWidth)
                rectF.bottom = (h - strokeHalfWidth)
            } else { // 纵向的长方形
                size = w
                rectF.left =
                    strokeHalfWidth
                rectF.top = ((h - w) / 2 + strokeHalfWidth)
                rectF.right = (w - strokeHalfWidth)
                rectF.bottom = ((h + w) / 2 - strokeHalfWidth)
            }
            // The full stroke width is subtracted so the stroke's outer edge stays inside the
            // square.
            radius = (size - circleFgPaint.strokeWidth) / 2
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d(TAG, "onDraw: $score")
        if (score < 0) { // 异常数据，不绘制闭环和文字
            return
        }
        // 绘制背景圆球
        if (mAngle == 360) {
            canvas.drawCircle(centerX, centerY, radius, circleBgPaint)
        } else {
            circleBgPaint.strokeCap = Paint.Cap.ROUND
            canvas.save()
            // With mAngle 270 this rotates by 180 + 45 = 225°, so the arc starting at -90 begins
            // at the lower left, sweeps clockwise and leaves its gap centred at the bottom; both
            // pivot coordinates use centerX.
            canvas.rotate(180F+(360-mAngle)/2, centerX, centerX)
            rectF.left =
                strokeHalfWidth
            rectF.top =
                strokeHalfWidth
            // In arc mode the rectangle and radius are rebuilt from the canvas width for both
            // axes, overriding what onSizeChanged set.
            rectF.bottom = (canvas.width - strokeHalfWidth)
            rectF.right = (canvas.width - strokeHalfWidth)
            radius = (canvas.width - circleFgPaint.strokeWidth) / 2
            canvas.drawArc(rectF, -90F, mAngle.toFloat(), false, circleBgPaint)
        }

        // The first frame after setScore only draws the track and starts the clock; the save made
        // for arc mode must be undone here because the foreground branch below does not run.
        if (startTs < 0) { // 触发起始绘制
            if (mAngle != 360) {
                canvas.restore()
            }
            startTs = System.currentTimeMillis()
            invalidate()
        } else {
            var ts = System.currentTimeMillis() - startTs
            // Clamping makes the final frame draw the exact score and stops further invalidation.
            if (ts > duration) {
                ts = duration
            } else {
                // 如果绘制未结束，重绘视图
                invalidate()
            }
            // Example: score 80 at 250 of 500 ms gives curScore 40 and sweepAngle
            // 360·80·250/100/500 = 144° for a full circle.
            val curScore =
                (score * ts / duration).toInt()
            val sweepAngle =
                (mAngle * (score * ts) / 100 / duration).toFloat()
            canvas.drawArc(
                rectF,
                -90F,
                sweepAngle,
                false,
                circleFgPaint
            )
            if(mAngle == 360) {
                // Subtracting ascent, which is negative, from the top of a digitHeight box centred
                // on centerY places the baseline so the text is vertically centred.
                canvas.drawText(
                    curScore.toString(),
                    (centerX - digitWidthArr[curScore.toString().length - 1] / 2),
                    (centerY - digitHeight / 2 - textPaint.fontMetrics.ascent),
                    textPaint
                )
            }else{
                // Restoring first draws the number unrotated; its baseline puts the bottom of the
                // descent exactly at the canvas bottom.
                canvas.restore()
                canvas.drawText(
                    curScore.toString(),
                    (centerX - digitWidthArr[curScore.toString().length - 1] / 2),
                    ((canvas.height) - digitHeight - textPaint.fontMetrics.ascent) ,
                    textPaint
                )
            }
        }
    }

    companion object {
        const val TAG = "ScoreView"
    }

    init {
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.ScoreView)
        // Defaults are a full 360° circle and 40 sp text when the attributes are absent.
        mAngle = typeArray.getInteger(R.styleable.ScoreView_angle, 360)
        mTextSize = UIHelper.sp2pxF(typeArray.getInteger(R.styleable.ScoreView_font_size, 40))
        typeArray.recycle()
        score = -1
        circleBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circleFgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circleBgPaint.color =
            context.resources.getColor(R.color._e4e7e6)
        circleBgPaint.strokeWidth = UIHelper.dp2pxF(6)
        circleBgPaint.style = Paint.Style.STROKE
        circleFgPaint.strokeWidth = UIHelper.dp2pxF(6)
        circleFgPaint.strokeCap = Paint.Cap.ROUND
        circleFgPaint.style = Paint.Style.STROKE
        strokeHalfWidth = circleFgPaint.strokeWidth / 2
        textPaint.textSize = mTextSize
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        digitWidthArr = arrayOf<Float>(
            textPaint.measureText("0"),  // 1位数
            textPaint.measureText("00"),  // 2位数
            textPaint.measureText("000")
        ) // 3位数
        Log.d(
            TAG,
            "scoreview: " + textPaint.fontMetrics.ascent + " " + textPaint.fontMetrics.descent
        )
        digitHeight =
            textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent
        rectF = RectF()
        startTs = -1
        duration = 500 // 固定时长
    }
}

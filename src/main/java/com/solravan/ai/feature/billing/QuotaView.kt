/*
 * Draws a round quota badge: a white disc with a light border, a green bar whose height is the
 * share currNum/totalNum of a fixed full height, an outline bitmap over the bar, and currNum as
 * text to its left. All positions come from the view width in onSizeChanged, on a grid of 52
 * units. The two setters recompute the bar top and ask for a redraw. onDraw paints nothing until
 * both the width and totalNum are positive.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.common.foundation.utils.UIHelper
import com.solravan.ai.R

class QuotaView: View {

    companion object {
        const val TAG = "QuotaView"
    }

    private val dp1 = UIHelper.dp2pxF(1)

    private var size = 0
    private var currBatteryRectF : RectF
    private var batterRect : Rect
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bgBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val currBatteryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var batteryFullHeight = 0f
    private val batteryImg : Bitmap
    private var batteryHeight = 0
    private var batteryWidth = 0
    private val digitHeight : Float
    private var digitWidth = 0f

    var totalNum = 0
        set(value) {
            field = value
            Log.d(TAG, "totalNum set: $value")
            if (totalNum > 0) {
                // The bar is recomputed only for a positive total, so a zero or negative total
                // keeps the previous bar top.
                currBatteryRectF.top = currBatteryRectF.bottom - batteryFullHeight*currNum/totalNum
                invalidate()
            }
        }

    var currNum = 0
        set(value) {
            field = value
            Log.d(TAG, "currNum set: $value")
            // Before onSizeChanged, both bottom and batteryFullHeight are 0, so the top becomes 0
            // here; onSizeChanged recomputes it once the size is known.
            currBatteryRectF.top = currBatteryRectF.bottom - batteryFullHeight*currNum/totalNum
            // The width is cached so onDraw can right-align the digits without measuring them each
            // frame.
            digitWidth =  textPaint.measureText(value.toString())

            invalidate()
        }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        batteryImg = BitmapFactory.decodeResource(context.resources, R.drawable.battery_outline)

        currBatteryPaint.color = context.resources.getColor(R.color._09e393)
        bgPaint.color = context.resources.getColor(R.color.c_ffffff)
        bgPaint.style = Paint.Style.FILL

        bgBorderPaint.color = context.resources.getColor(R.color._ebf1f6)
        bgBorderPaint.style = Paint.Style.STROKE
        bgBorderPaint.strokeWidth = dp1

        textPaint.color = context.resources.getColor(R.color._323c50)
        textPaint.textSize = UIHelper.sp2pxF(20)
        textPaint.letterSpacing = -0.12f

        // This is the full line height from ascent to descent, which onDraw uses to center the
        // text vertically.
        digitHeight = textPaint.fontMetrics.let { it.descent - it.ascent }

        batterRect = Rect()
        currBatteryRectF = RectF()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Geometry changes only for a positive size. The height is not used beyond this check, so
        // every position scales with the width alone.
        if (w <= 0 || h <= 0) return

        size = w

        batteryHeight = w * 24 /52
        batteryWidth = w * 18 /52

        // This is where the bitmap is drawn on the grid; for w = 104 it is left 50, top 28, right
        // 86, bottom 76.
        batterRect.left = w*25/52
        batterRect.top = size * 14/52
        batterRect.right = size * 43/52
        batterRect.bottom = size * 38/52

        // For w = 104, the bar spans x 56 to 80, with bottom 70 and full height 32. With currNum 3
        // of totalNum 4, its top is 70 - 32*3/4 = 46.
        currBatteryRectF.left = (size * 28/52).toFloat()
        currBatteryRectF.right = (size * 40/52).toFloat()
        currBatteryRectF.bottom = (size * 35/52).toFloat()
        batteryFullHeight = (size * 16/52).toFloat()

        if (totalNum >0 ) {
            currBatteryRectF.top = currBatteryRectF.bottom - batteryFullHeight*currNum/totalNum
        }
    }

    override fun onDraw(canvas: Canvas) {

        val size = size
        val currNum = currNum
        val totalNum = totalNum
        val batteryImgW = batteryImg.width
        val batteryImgH = batteryImg.height

        Log.d(TAG, "onDraw: $canvas $size $currNum $totalNum $batteryImgW $batteryImgH")

        if (size <=0 || totalNum<=0 ) return

        canvas.drawCircle((size/2).toFloat(), (size/2).toFloat(), (size/2).toFloat(), bgPaint)
        canvas.drawCircle((size/2).toFloat(), (size/2).toFloat(), (size/2).toFloat(), bgBorderPaint)
        // The bar is drawn before the bitmap, so the outline image is painted over it.
        canvas.drawRoundRect(currBatteryRectF, dp1, dp1, currBatteryPaint)

        canvas.drawBitmap(batteryImg, null, batterRect, null)


        // The text's right edge sits at size*23/52 (46 for a width of 104). Subtracting the
        // negative ascent from the baseline centers the ascent-to-descent box in the view.
        canvas.drawText(
            currNum.toString(),
            size *23/52 - digitWidth,
            (size - digitHeight)/2f - textPaint.fontMetrics.ascent,
            textPaint
        )
    }
}

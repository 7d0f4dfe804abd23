/*
 * Text view that can paint its glyphs with a linear gradient. setTextShape stores colors, stops
 * and endpoints and then invalidates. setTextNormal clears the colors. onDraw adds or removes the
 * shader on the text paint before the superclass draws the text.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solravan.ai.R

class GradientShapeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var mColorArr: IntArray? = null
    private var mColorPosArr: FloatArray

    private var mX0 = 0F
    private var mY0 = 0F
    private var mX1 = 0F
    private var mY1 = 0F


    /**
     * Before setTextShape is called, x0 and y0 are negative (so 0), x1 is 0 and y1 is 1, which
     * gives a vertical gradient from (0,0) to (0,height).
     */
    init {
        mColorArr = intArrayOf(
            this.resources.getColor(R.color._7451ff),
            this.resources.getColor(R.color._3478f6),
        )
        mColorPosArr = floatArrayOf(
            0F,
            1F
        )
        mX0 = -1F
        mY0 = -1F
        mY1 = 1F
    }

    /**
     * Negative endpoints fall back to 0 for the start point and 1 for the end point, so the
     * defaults run from the top-left to the bottom-right corner; LinearGradient needs colorArr and
     * colorPosArr to have the same length.
     */
    fun setTextShape(
        colorArr: IntArray = intArrayOf(
            0xFF1450A5.toInt(), 0xFF516FC9.toInt(), 0xFF05499C.toInt()
        ),
        colorPosArr: FloatArray = floatArrayOf(
            0F, 0.484F, 1F
        ),
        x0: Float = -1F,
        y0: Float = -1F,
        x1: Float = -1F,
        y1: Float = -1F,
    ) {
        mColorArr = colorArr
        mColorPosArr = colorPosArr
        mX0 = x0
        mY0 = y0
        mX1 = x1
        mY1 = y1
        invalidate()
    }

    fun setTextNormal(
    ) {

        mColorArr = null
        invalidate()


    }

    override fun onDraw(canvas: Canvas) {
        if (mColorArr != null) {
            val paint = paint
            val x0: Float = (if (mX0 >= 0) mX0 else 0f) * width
            val y0: Float = (if (mY0 >= 0) mY0 else 0f) * height
            val x1: Float = (if (mX1 >= 0) mX1 else 1f) * width
            val y1: Float = (if (mY1 >= 0) mY1 else 1f) * height
            val shader = LinearGradient(
                x0, y0, x1, y1, mColorArr!!, mColorPosArr, Shader.TileMode.CLAMP
            )
            paint.shader = shader
        }
        if (mColorArr==null){
            paint.shader = null
        }
        // The shader is set before super.onDraw, so the text drawn there uses it.
        super.onDraw(canvas)
    }

}

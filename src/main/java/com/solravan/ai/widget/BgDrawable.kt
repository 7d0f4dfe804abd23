/*
 * Drawable that fills its bounds with a rounded rectangle painted with a linear gradient.
 * onBoundsChange builds the gradient shader from colorArr, colorPosArr and fractional start and
 * end points, so draw only uses the prepared paint. Until bounds are set, the paint has no shader.
 */
package com.solravan.ai.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

class BgDrawable(
    var radius: Float = 0f,
    val colorArr: IntArray = intArrayOf(0xFF1450A5.toInt(), 0xFF516FC9.toInt(), 0xFF05499C.toInt()),
    val colorPosArr: FloatArray = floatArrayOf(0f, 0.484f, 1f),
    val x0: Float = -1f,
    val y0: Float = -1f,
    val x1: Float = -1f,
    val y1: Float = -1f,
) : Drawable() {
    /**
     * Shared paint whose shader is replaced on every bounds change.
     */
    val p: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    override fun draw(canvas: Canvas) {
        val rectF = RectF(bounds)
        canvas.drawRoundRect(rectF, radius, radius, p);
    }

    /**
     * Alpha and colour filters have no effect.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * Reported as translucent because the rounded corners leave pixels uncovered.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        // negative coordinates fall back to a top-left to bottom-right gradient
        var x0 = 0f
        var y0 = 0f
        var x1 = 1f
        var y1 = 1f
        // The coordinates are fractions of the bounds, and a value of 0 is used as given. For
        // 200×100 bounds with the defaults, the gradient runs from (0,0) to (200,100); setting
        // only x0=0.5 starts it at (100,0).
        if (this.x0 >= 0) x0 = this.x0
        if (this.y0 >= 0) y0 = this.y0
        if (this.x1 >= 0) x1 = this.x1
        if (this.y1 >= 0) y1 = this.y1
        // LinearGradient requires colorArr and colorPosArr to have the same length.
        val shader =
            LinearGradient(
                bounds.width().toFloat() * x0,
                bounds.height().toFloat() * y0,
                bounds.width().toFloat() * x1,
                bounds.height().toFloat() * y1,
                colorArr,
                colorPosArr,
                Shader.TileMode.CLAMP
            )

        p.shader = shader;
    }
}

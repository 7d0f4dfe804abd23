/*
 * Draws a fixed rounded-rectangle outline with a 2.5dp stroke and 14dp corner radii. The gradient
 * runs vertically from color_FFBA63FF at the top to _3478f6 at the bottom. Unlike GradientBgView,
 * it ignores the selected state, and every onDraw rebuilds the same shader on a single reused
 * Paint.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R

class GradientNewUserBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Anti-aliased stroke paint whose width and shader are reset on every draw.
     */
    private val mPaint = Paint()

    init {
        mPaint.isAntiAlias = true
        //设置画笔的样式为描边
        mPaint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 线性渐变
        // 1.x0, y0 渐变起始坐标  2.x1, y1 渐变终止坐标  3.color0 起始颜色  4.color1 终止颜色  5.tile 终点之后的颜色的处理方式
        // CLAMP 重复最后一个颜色至终点
        mPaint.strokeWidth = context.dip2px(2.5f).toFloat()
        // x0 and x1 are both 0, so the color changes only with y and stays constant across each
        // horizontal row.
        val shader = LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            intArrayOf(
                resources.getColor(R.color.color_FFBA63FF),
                resources.getColor(R.color._3478f6)
            ),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        mPaint.shader = shader
        // 绘制圆角矩形
        val rectF = RectF(
            mPaint.strokeWidth / 2,
            mPaint.strokeWidth / 2,
            width - mPaint.strokeWidth / 2,
            height - mPaint.strokeWidth / 2
        )
        // The inset of half the stroke keeps the whole stroke visible. For example, a 5px stroke
        // gives a 2.5px inset on every side.
        canvas.drawRoundRect(
            rectF,
            context.dip2px(14f).toFloat(),
            context.dip2px(14f).toFloat(),
            mPaint
        )
    }
}

/*
 * Draws a rounded-rectangle outline with a 2dp stroke and 14dp corner radii, styled by the view's
 * selected state. When selected, the stroke uses a diagonal gradient from _7451ff at the top-left
 * to _3478f6 at the bottom-right. When not selected, it uses solid _d6dbe5. One Paint is
 * reconfigured on every draw.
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

class GradientBgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Shared across draws, so each onDraw branch must set every property the other branch changes.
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
        if (isSelected) {
            mPaint.strokeWidth = context.dip2px(2f).toFloat()
            // The gradient runs from (0,0) to (width,height). CLAMP repeats the end colors past
            // either corner.
            val shader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                intArrayOf(
                    resources.getColor(R.color._7451ff),
                    resources.getColor(R.color._3478f6)
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
            mPaint.shader = shader
        } else {
            mPaint.strokeWidth = context.dip2px(2f).toFloat()
            // The shader is cleared because a Paint with a shader ignores its color, and the
            // selected branch may have left one set.
            mPaint.shader = null
            mPaint.color = resources.getColor(R.color._d6dbe5)
        }
        // 绘制圆角矩形
        val rectF =
            RectF(mPaint.strokeWidth / 2, mPaint.strokeWidth / 2, width - mPaint.strokeWidth / 2, height - mPaint.strokeWidth / 2)
        // The rectangle is inset by half the stroke because a stroke straddles its path. For
        // example, if the stroke is 6px, a 3px inset keeps the outer edge inside the view bounds
        // instead of clipping it.
        canvas.drawRoundRect(rectF, context.dip2px(14f).toFloat(), context.dip2px(14f).toFloat(), mPaint)
    }
}

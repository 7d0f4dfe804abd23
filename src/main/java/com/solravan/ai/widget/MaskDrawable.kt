/*
 * Draws a wrapped drawable with the region under a path erased to transparent. Alpha, color filter
 * and opacity are passed straight to the wrapped drawable, and setSrcPath chooses the region.
 * While the path is empty, the wrapped drawable is drawn unchanged.
 */
package com.solravan.ai.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable

/**
 * 根据 Path 设置选区
 *
 * @param innerDrawable 被包上的 Drawable
 */
class MaskDrawable(val innerDrawable: Drawable) : Drawable() {

    private var srcPath: Path = Path()
    private var srcPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 设置 src path
     */
    fun setSrcPath(path: Path) {
        // Keeps the caller's Path object and does not invalidate, so the change shows on the next
        // draw.
        srcPath = path
    }

    override fun setAlpha(alpha: Int) {
        innerDrawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        innerDrawable.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return innerDrawable.opacity
    }

    override fun draw(canvas: Canvas) {
        innerDrawable.bounds = bounds
        if (srcPath.isEmpty) {
            innerDrawable.draw(canvas)
        } else {
            // The offscreen layer makes CLEAR erase only the wrapped drawable's pixels; drawn
            // straight onto the canvas, it would also wipe whatever lies beneath.
            val save = canvas.saveLayer(
                0f,
                0f,
                bounds.width() * 1f,
                bounds.height() * 1f,
                srcPaint,
                Canvas.ALL_SAVE_FLAG
            )
            // draw inner drawable
            innerDrawable.draw(canvas)
            // clear the area covered by the path
            srcPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            canvas.drawPath(srcPath, srcPaint)
            srcPaint.xfermode = null
            canvas.restoreToCount(save)
        }
    }
}

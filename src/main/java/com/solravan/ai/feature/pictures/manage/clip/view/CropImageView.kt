package com.solravan.ai.feature.pictures.manage.clip.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows a picture whole with a square focus frame in the middle (4/5 of the shorter side) and crops
 * the part of the picture under the frame.
 */
open class CropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    /** Side of the focus frame in pixels. */
    val focusWidth: Int get() = minOf(width, height) * 4 / 5
    val focusHeight: Int get() = focusWidth

    private fun focusRect(): RectF {
        val left = (width - focusWidth) / 2f
        val top = (height - focusHeight) / 2f
        return RectF(left, top, left + focusWidth, top + focusHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(focusRect(), framePaint)
    }

    /**
     * The picture under the focus frame, scaled to expectWidth x expectHeight; null without a
     * bitmap. With isSaveRectangle false the crop keeps its own size.
     */
    fun getCropBitmap(expectWidth: Int, expectHeight: Int, isSaveRectangle: Boolean): Bitmap? {
        val source = (drawable as? BitmapDrawable)?.bitmap ?: return null
        val inverse = Matrix()
        imageMatrix.invert(inverse)
        val area = focusRect()
        inverse.mapRect(area)
        val left = area.left.toInt().coerceIn(0, source.width - 1)
        val top = area.top.toInt().coerceIn(0, source.height - 1)
        val w = area.width().toInt().coerceIn(1, source.width - left)
        val h = area.height().toInt().coerceIn(1, source.height - top)
        val crop = Bitmap.createBitmap(source, left, top, w, h)
        if (!isSaveRectangle || expectWidth <= 0 || expectHeight <= 0) return crop
        return Bitmap.createScaledBitmap(crop, expectWidth, expectHeight, true)
    }
}

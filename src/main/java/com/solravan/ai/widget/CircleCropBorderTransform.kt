/*
 * Glide BitmapTransformation that turns a bitmap into a square of side min(width, height) holding
 * the centred circle of the source. When borderWidth is positive, it also draws a stroked ring
 * just inside the circle's edge. transform ignores the requested output size and hands the work to
 * circleCrop. equals, hashCode and updateDiskCacheKey all use the border width and colour, so
 * Glide's caches keep instances with different borders apart.
 */
package com.solravan.ai.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.min

/**
 * Glide transformation: crops the image to a centred circle and rings it with a border of the
 * given width (px) and colour.
 */
class CircleCropBorderTransform(private val borderWidth: Float, private val borderColor: Int) :
    BitmapTransformation() {

    /**
     * outWidth and outHeight are not used; the result's size depends only on the source.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        return circleCrop(pool, toTransform)
    }

    fun circleCrop(pool: BitmapPool, source: Bitmap?): Bitmap? {
        source ?: return null
        // Example: a 200x120 source gives a 120x120 result.
        val size = min(source.width, source.height)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        // Alpha is needed so that the corners outside the circle can stay transparent.
        result.setHasAlpha(true)
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Centre the square crop on the source.
        shader.setLocalMatrix(Matrix().apply {
            // Shifts the shader by half the excess on each axis. For 200x120, x moves by -40 and y
            // by 0, so the middle 120x120 of the source lands in the result.
            setTranslate(-(source.width - size) / 2f, -(source.height - size) / 2f)
        })
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader }
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        if (borderWidth > 0) {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = borderColor
                strokeWidth = borderWidth
            }
            // A stroke is centred on its path, so the radius shrinks by half the border width to
            // keep the whole ring inside the bitmap. For example, size 120 and width 4 give radius
            // 58, and the ring spans radii 56 to 60.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2, borderPaint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key joins ID, width and colour as text, so changing either parameter produces a
        // different disk cache entry.
        messageDigest.update("$ID$borderWidth$borderColor".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        return other is CircleCropBorderTransform && other.borderWidth == borderWidth && other.borderColor == borderColor
    }

    override fun hashCode(): Int {
        return ID.hashCode() + borderWidth.hashCode() * 31 + borderColor
    }

    companion object {
        private const val ID = "com.solravan.ai.widget.CircleCropBorderTransform"
    }
}

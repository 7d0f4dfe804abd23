/*
 * Glide transformation that circle-crops an image and then turns it grey. transform lets
 * CircleCrop do the crop, then redraws the result through a zero-saturation colour filter into a
 * new bitmap. equals, hashCode and updateDiskCacheKey all derive from one fixed id, so Glide
 * treats every instance as the same cached transformation.
 */
package com.solravan.ai.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CircleCrop

import java.security.MessageDigest

class GreyTransform : CircleCrop() {

    private val greyVERSION = 1
    /**
     * Bumping greyVERSION changes this id and so the disk cache key.
     */
    private val greyID: String = "com.solravan.ai.widget.$greyVERSION"
    /**
     * CHARSET is the charset Glide's Key interface defines for cache key bytes.
     */
    private val ID_BYTES = greyID.toByteArray(CHARSET)

    override fun equals(other: Any?): Boolean {
        // Any two instances are equal, which matches the constant hashCode and cache key.
        return other is GreyTransform
    }

    override fun hashCode(): Int {
        return greyID.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int):Bitmap {
        val bitmap= super.transform(pool, toTransform, outWidth, outHeight)
        val height = bitmap.height
        val width = bitmap.width
        // Keeps the cropped bitmap's config, using RGB_565 only when that config is null.
        val bmpGrayScale = Bitmap.createBitmap(width, height, bitmap.config?: Bitmap.Config.RGB_565)
        val c = Canvas(bmpGrayScale)
        val paint = Paint()
        val cm = ColorMatrix()
        //饱和度，0灰色，1原色
        cm.setSaturation(0F)
        val f = ColorMatrixColorFilter(cm)
        paint.colorFilter = f
        c.drawBitmap(bitmap, 0F, 0F, paint)
        return bmpGrayScale
    }
}

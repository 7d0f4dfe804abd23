/*
 * Loads images into an ImageView with Glide: GIF resources, whose loop count is set once the GIF
 * is decoded, and bitmaps from a URL, which are also handed to a callback. Every listener callback
 * returns false, so Glide still sets the resource into the view and handles failures itself; the
 * listeners only observe the load.
 */
package com.common.foundation.utils.glide

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

object GlideUtils {

    /** Options for animated GIFs: the decoded frames are cached, not the source bytes. */
    @get:JvmName("gifRequestOptions")
    val gifRequestOptions: RequestOptions
        get() = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    /**
     * Each read builds new RequestOptions, so a caller may change the result without affecting
     * anyone else.
     */
    fun getGifRequestOptions(): RequestOptions = gifRequestOptions

    /**
     * centerInside is applied to a fresh copy from gifRequestOptions, so the shared GIF settings
     * stay unchanged.
     */
    val gifCenterInsideRequestOptions: RequestOptions
        get() = gifRequestOptions.centerInside()

    /**
     * Plays the GIF resource in [imageView] [loopCount] times; -1 (GifDrawable.LOOP_FOREVER)
     * repeats until the view stops it.
     */
    fun loadGif(imageView: ImageView, @DrawableRes resId: Int, loopCount: Int = GifDrawable.LOOP_FOREVER) {
        Glide.with(imageView).asGif().load(resId).apply(gifRequestOptions)
            .listener(object : RequestListener<GifDrawable> {
                // Returning false leaves the failure to Glide's usual handling; nothing here
                // reports it.
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: GifDrawable, model: Any, target: Target<GifDrawable>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    // The count is set on the decoded drawable before Glide passes it to the view.
                    resource.setLoopCount(loopCount)
                    return false
                }
            })
            .into(imageView)
    }

    /** Shows the image at [url] in [imageView] and hands the loaded bitmap to [onLoaded]. */
    fun loadImage(imageView: ImageView, url: String, onLoaded: (Bitmap) -> Unit) {
        Glide.with(imageView).asBitmap().load(url)
            .listener(object : RequestListener<Bitmap> {
                // On failure onLoaded is never called, so callers cannot rely on it being called.
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Bitmap, model: Any, target: Target<Bitmap>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    // onLoaded runs before the bitmap reaches the view, because Glide hands it to
                    // the target only after this returns false.
                    onLoaded(resource)
                    return false
                }
            })
            .into(imageView)
    }
}

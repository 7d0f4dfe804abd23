/*
 * Draws a round lesson icon in one of three states: LOCKED, UNLOCKED or FINISHED. A caller picks
 * the state and image URL through setLocked, setUnlocked or setFinished. set starts a Glide load
 * with a circle crop, and the result lands in imgBitmap and triggers a redraw. onSizeChanged fills
 * in the centers, radii and rectangles that onDraw uses, all as fractions of a 68-unit design box.
 * onDraw paints a ring, then the icon (a cached grayscale copy plus the lock image when locked),
 * then, when finished, a white disc with the correct_green bitmap.
 */
package com.solravan.ai.feature.lesson

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.utils.UIHelper
import com.solravan.ai.R

/**
 * 1、未解锁的图标
 * 2、已解锁的图标
 * 3、完成状态
 */
class LessonIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    // 1、未解锁的图标
    // 2、已解锁的图标
    // 3、完成状态
    enum class State {
        LOCKED, UNLOCKED, FINISHED
    }

    /**
     * Starts as LOCKED, so before any setter runs the view shows the dim ring and the lock image.
     */
    var state: State = State.LOCKED

    /**
     * Grayscale copy of imgBitmap, built on demand in onDraw and cleared by set whenever the URL
     * changes, so it is computed at most once per loaded image.
     */
    var grayBitmap: Bitmap? = null

    var centerX = 0f
    var centerY = 0f
    var borderR = 0f
    var borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var borderDimPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var correctY = 0f
    var correctR = 0f
    var correctCenterY = 0f
    var correctPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var imgUrl: String? = null
    /**
     * Filled only by the Glide callback. It stays null until the load succeeds and after a
     * failure, and then onDraw skips the icon.
     */
    var imgBitmap: Bitmap? = null

    var targetRectF = RectF()
    var correctRectF = RectF()

    val lockRectF = RectF()

    val correctGreenBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.drawable.correct_green)
    val lockBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.lock)

    init {
        borderPaint.color = resources.getColor(R.color._04d187)
        // Both rings share this 3 dp width, so switching between finished and unfinished changes
        // only the color.
        borderPaint.strokeWidth = UIHelper.dp2pxF(3)
        borderPaint.style = Paint.Style.STROKE
        borderDimPaint.color = resources.getColor(R.color._ebf1f6)
        borderDimPaint.strokeWidth = borderPaint.strokeWidth
        borderDimPaint.style = Paint.Style.STROKE
        correctPaint.color = resources.getColor(R.color.c_ffffff)
        correctPaint.style = Paint.Style.FILL
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Returning early keeps the last computed geometry instead of collapsing every value to
        // zero.
        if (w <= 0 || h <= 0) {
            return
        }
        centerX = (w / 2).toFloat()
        centerY = (h / 2).toFloat()
        // Ratios use integer math before the float conversion, so results are truncated: for a
        // 68×68 px view, borderR is 65/2 = 32, targetRectF spans 7 to 61, correctR is 12 and
        // correctY is 58.
        correctCenterY = (h * 58 / 68).toFloat()
        correctR = (w * 12 / 68).toFloat()
        targetRectF.let {
            it.left = centerX - (w * 54 / 68 / 2)
            it.top = centerY - (h * 54 / 68 / 2)
            it.right = centerX + (w * 54 / 68 / 2)
            it.bottom = centerY + (h * 54 / 68 / 2)
        }
        borderR = (w * 65 / 68 / 2).toFloat()
        correctY = (h - h * 10 / 68).toFloat()
        correctRectF.let {
            // The bitmap box for the bottom circle is 18/68 of the size, centred on (centerX,
            // correctY); at 68 px it spans x 25 to 43 and y 49 to 67.
            it.left = centerX - w * 9 / 68
            it.top = correctY - h * 9 / 68
            it.right = centerX + w * 9 / 68
            it.bottom = correctY + h * 9 / 68
        }
        lockRectF.let {
            // The lock box uses correctR as its half-width; at 68 px it spans 22 to 46 on both
            // axes.
            it.left = centerX - correctR
            it.top = centerY - h * 12 / 68
            it.right = centerX + correctR
            it.bottom = centerY + h * 12 / 68
        }
    }

    /**
     * Reads each pixel with getPixel and writes it with setPixel, so cost grows with width ×
     * height; onDraw caches the result for that reason.
     */
    fun obtainGrayBitmap(bitmap: Bitmap): Bitmap {
        val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val w = bitmap.width
        val h = bitmap.height
        for (x in 0 until w) {
            for (y in 0 until h) {
                val color = bitmap.getPixel(x, y)
                val alpha = Color.alpha(color)
                val r = Color.red(color)
                val g = Color.green(color)
                val b = Color.blue(color)
                // Weighted luminance with the BT.601 coefficients: pure red (255, 0, 0) gives 76.
                // Alpha is carried over unchanged, so the transparent corners from the circle crop
                // stay transparent.
                val gray = (r * 0.299 + g * 0.587 + b * 0.114).toInt()

                val newColor = Color.argb(alpha, gray, gray, gray)
                newBitmap.setPixel(x, y, newColor)
            }
        }
        return newBitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val bitmap = imgBitmap

        // The ring is drawn first so the icon and the bottom circle paint over it.
        if (state == State.FINISHED) {
            //选中状态，有绿色的圈圈
            canvas.drawCircle(centerX, centerY, borderR, borderPaint)
        } else {
            canvas.drawCircle(centerX, centerY, borderR, borderDimPaint)
        }

        if (state == State.LOCKED) {
            // Built lazily here because the bitmap arrives asynchronously; once built, it is
            // reused on every redraw until set clears it.
            if (grayBitmap == null) {
                bitmap?.let {
                    grayBitmap = obtainGrayBitmap(bitmap)
                }
            }
            grayBitmap?.let {
                canvas.drawBitmap(it, null, targetRectF, null)
            }
            // The lock is drawn even while the image is still loading or after it failed.
            canvas.drawBitmap(lockBitmap, null, lockRectF, null)
        } else {
            Log.d(TAG, "unlocked: $bitmap")
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, targetRectF, null)
            }
        }

        if (state == State.FINISHED) {
            // 底部的小圆圈
            canvas.drawCircle(centerX, correctY, correctR, correctPaint)
            canvas.drawBitmap(correctGreenBitmap, null, correctRectF, null)
        }
    }

    fun setLocked(url: String) {
        set(State.LOCKED, url)
    }

    fun setUnlocked(url: String) {
        set(State.UNLOCKED, url)
    }

    fun setFinished(url: String) {
        set(State.FINISHED, url)
    }

    private fun set(state: State, url: String) {
        Log.d(TAG, "set: $state $url")
        // Same state and same URL mean nothing would change, so there is no reload and no redraw.
        if (this.state == state && this.imgUrl == url) {
            return
        }

        // A new URL drops both bitmaps before loading, so the old image never shows for the new
        // lesson; until onResourceReady only the ring (and the lock, when locked) is drawn.
        if (this.imgUrl != url) {
            this.state = state
            this.imgUrl = url
            this.imgBitmap = null
            this.grayBitmap = null
            Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(object : CustomViewTarget<LessonIconView, Bitmap>(this) {

                    // Failure only logs; imgBitmap stays null.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Log.d(TAG, "onLoadFailed: $errorDrawable")
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        this@LessonIconView.imgBitmap = resource
                        Log.d(TAG, "onResourceReady: $imgBitmap")
                        invalidate()
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        Log.d(TAG, "onResourceCleared: $placeholder")
                    }
                })
            // Redraws right away so the cleared icon and the new state show while the load runs.
            invalidate()
        } else {
            // Same URL with a different state keeps both bitmaps, so switching between locked and
            // unlocked reuses the cached gray copy.
            this.state = state
            invalidate()
        }
    }

    companion object {
        const val TAG = "LessonIconView"
    }
}

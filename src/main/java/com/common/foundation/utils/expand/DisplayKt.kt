/*
 * Converts between dp, sp and pixels using the context's display metrics, and plays a single
 * pop-and-fade animation on an image view. One AnimationSet scales and fades the view in, then,
 * after a start offset, fades it out while sliding it up by 20 dp. The view is shown only while
 * the set runs.
 */
package com.common.foundation.utils.expand

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import androidx.appcompat.widget.AppCompatImageView

fun Float.sp2px(context: Context): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics
)

fun dip2px(context: Context, dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at density
    // 2.75 gives 27.5 + 0.5, which truncates to 28.
    return (dpValue * scale + 0.5f).toInt()
}

fun px2dip(context: Context, pxValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Rounds the same way: 100 px at density 3 gives 33.33 + 0.5, which truncates to 33.
    return (pxValue / scale + 0.5f).toInt()
}

fun showExpAnimaton(imageView: AppCompatImageView) {
    val fadeIn = AlphaAnimation(0f, 1f)
    fadeIn.duration = 250
    fadeIn.startOffset = 0
    // Grows from half size to full size, pivoting on the view's center at 0.5 of its own width and
    // height.
    val scaleIn = ScaleAnimation(
        0.5f,
        1f,
        0.5f,
        1f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )
    scaleIn.duration = 250
    scaleIn.startOffset = 0
    scaleIn.interpolator = DecelerateInterpolator();

    val fadeOut = AlphaAnimation(1f, 0f)
    fadeOut.duration = 250
    fadeOut.startOffset = 550
    fadeOut.interpolator = AccelerateInterpolator();

    val slideUp = TranslateAnimation(0f, 0f, 0f, -dip2px(imageView.context, 20f).toFloat())
    slideUp.duration = 250
    // Uses the same 550 ms offset as fadeOut, so the slide and the fade-out run together.
    slideUp.startOffset = 550
    slideUp.interpolator = AccelerateInterpolator()

    val compositeAnimation = AnimationSet(true)
    // Keeps the final faded and raised state applied after the set ends, instead of snapping back.
    compositeAnimation.fillAfter = true
    compositeAnimation.duration = 800
    compositeAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            imageView.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation?) {
            // Hiding the view here means the leftover state kept by fillAfter is never visible.
            imageView.visibility = View.INVISIBLE
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

    })
    compositeAnimation.addAnimation(scaleIn)
    compositeAnimation.addAnimation(fadeIn)
    compositeAnimation.addAnimation(fadeOut)
    compositeAnimation.addAnimation(slideUp)
    imageView.startAnimation(compositeAnimation)
}

// Receiver and argument forms of the conversions above, as their callers use them.

@JvmName("dip2pxOf")
fun Context.dip2px(dpValue: Float): Int = dip2px(this, dpValue)

/**
 * As with dip2pxOf, the JvmName avoids a clash on the JVM with the receiver sp2px, which compiles
 * to a static method with the same (float, Context) signature.
 */
@JvmName("sp2pxOf")
fun sp2px(spValue: Float, context: Context): Float = spValue.sp2px(context)

/*
 * Makes an image view visible the moment its animation starts, so a view hidden beforehand appears
 * together with the animation's first frame. End and repeat events do nothing.
 */
package com.solravan.ai.dialog

import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView

class ScaleAnimationListener(private val imageView: AppCompatImageView) : Animation.AnimationListener{
    override fun onAnimationStart(animation: Animation?) {
        imageView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

}

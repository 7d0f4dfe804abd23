/*
 * Makes a view VISIBLE as its animation starts, ending the INVISIBLE state the entry animation
 * begins from; end and repeat do nothing.
 */
package com.solravan.ai.feature.preparation

import android.view.View
import android.view.animation.Animation

class ShowAnimationListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}

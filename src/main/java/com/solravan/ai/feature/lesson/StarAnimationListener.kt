/*
 * Makes the target view visible when its animator starts and runs the given block when the
 * animator ends.
 */
package com.solravan.ai.feature.lesson

import android.animation.Animator
import android.view.View

class StarAnimationListener(private val view: View, private val animationEndBlock: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        // Animator.cancel also delivers onAnimationEnd, so this block runs after a cancel as well.
        animationEndBlock()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

package com.solravan.ai.feature.login.fragment

import android.view.animation.Animation

/**
 * Listener of the part-one subtitle fade in IntroFinishFragment5; the fade needs no callback.
 */
class PartOneSubAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}

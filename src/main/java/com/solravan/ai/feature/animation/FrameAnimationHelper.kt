/*
 * Builds a one-shot voice-wave frame animation on an ImageView in three colour and side variants.
 * Each method clears any view animation, loads four drawables at 200 ms each and installs them as
 * the view's image. Nothing here calls start() on the drawable.
 */
package com.solravan.ai.feature.animation

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import com.solravan.ai.R

/**
 * 帧动画工具（Kotlin 版本）。
 * 功能：为 ImageView 设置单次播放的音波逐帧动画，支持不同背景主题。
 * 使用方式：FrameAnimationHelper.setVoiceAnimBlueRight(imageView)
 */
object FrameAnimationHelper {
    /**
     * Per-frame time in milliseconds, as AnimationDrawable.addFrame expects, so four frames play
     * for 800 ms in all.
     */
    const val DEFAULT_DURATION = 200

    fun setVoiceAnimBlueRight(iv: ImageView) {
        // This only removes a View animation; the old drawable is dropped when setImageDrawable
        // replaces it below.
        iv.clearAnimation()
        val resources = iv.resources
        val frameAnimation = AnimationDrawable()
        // The first and last frames use the same drawable, so the view rests on the same image it
        // started from.
        frameAnimation.addFrame(resources.getDrawable(R.drawable.ic_play_2_blue_right), DEFAULT_DURATION)
        frameAnimation.addFrame(resources.getDrawable(R.drawable.ic_play_0), DEFAULT_DURATION)
        frameAnimation.addFrame(resources.getDrawable(R.drawable.ic_play_1_blue_right), DEFAULT_DURATION)
        frameAnimation.addFrame(resources.getDrawable(R.drawable.ic_play_2_blue_right), DEFAULT_DURATION)
        // One-shot means the sequence plays once and stops on its last frame instead of looping.
        frameAnimation.isOneShot = true
        // Each call installs a new AnimationDrawable, so state from an earlier call is never
        // reused.
        iv.setImageDrawable(frameAnimation)
    }

    /**
     * Same four-frame sequence and timing as the blue variant, using the white right-facing
     * drawables.
     */
    fun setVoiceAnimWhiteRight(iv: ImageView) {
        iv.clearAnimation()
        val resources = iv.resources
        val frameAnimation = AnimationDrawable()
        frameAnimation.addFrame(resources.getDrawable(R.drawable.ic_play_2_white_right), DEFAULT_DURATION)
        frameAnimation.addFrame(resources.getDrawable(R.drawable.ic_play_0), DEFAULT_DURATION)
        frameAnimation.addFrame(resources.getDrawable(R.drawable.ic_play_1_white_right), DEFAULT_DURATION)
        frameAnimation.addFrame(resources.getDrawable(R.drawable.ic_play_2_white_right), DEFAULT_DURATION)
        frameAnimation.isOneShot = true
        iv.setImageDrawable(frameAnimation)
    }

    /**
     * Same sequence again, using the white left-facing drawables.
     */
    fun setVoiceAnimWhiteLeft(iv: ImageView) {
        iv.clearAnimation()
        val resources = iv.resources
        val frameAnimation = AnimationDrawable()
        frameAnimation.addFrame(resources.getDrawable(R.drawable.ic_play_2_white_left), DEFAULT_DURATION)
        frameAnimation.addFrame(resources.getDrawable(R.drawable.ic_play_0), DEFAULT_DURATION)
        frameAnimation.addFrame(resources.getDrawable(R.drawable.ic_play_1_white_left), DEFAULT_DURATION)
        frameAnimation.addFrame(resources.getDrawable(R.drawable.ic_play_2_white_left), DEFAULT_DURATION)
        frameAnimation.isOneShot = true
        iv.setImageDrawable(frameAnimation)
    }
}

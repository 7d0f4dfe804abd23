/*
 * Serves as a base for the preparation screens. It reads the lesson plan item and a try-again flag
 * from the launching intent, and exposes shared chat and like view models to subclasses. It plays
 * audio from assets through one lazily created player. It also starts async loads of two WebP
 * header animations into public fields, which stay null until Glide delivers them. Subclasses must
 * call loadWebpAnimation before using those fields, and onDestroy drops the player and releases
 * AudioPlayManager.
 */
package com.solravan.ai.feature.preparation

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.MediaPlayerUtil
import com.solravan.ai.R
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.home.topic.LikeViewModel
import com.solravan.ai.feature.lesson.WebpAnimationDuration

abstract class BasePreparationActivity<VB : ViewBinding> : BaseActivity<VB>() {
    val chatViewModel by viewModels2<ChatViewModel>()
    val likeViewModel by viewModels2<LikeViewModel>()

    var streakDailyLessonResp: LessonPackagePlanItem? = null
    var mTryAgain = false

    private var mediaPlayerUtil: MediaPlayerUtil? = null

    /**
     * Header animation
     */
    var mHeaderWebpDrawable: WebpDrawable? = null


    /**
     * Header bottom animation
     */
    var mHeaderBottomWebpDrawable: WebpDrawable? = null

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // The safe cast gives null when the "lesson" extra is missing or is another type, so
        // subclasses must handle a null plan item.
        streakDailyLessonResp = intent.getSerializableExtra("lesson") as? LessonPackagePlanItem
        mTryAgain = intent.getBooleanExtra("streak_try_again", false)
        // Both extras are read before delegating, so the result of initVariables is whatever the
        // base class returns.
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    fun playResultAudio(audioFile: String) {
        try {
            // The player is created on the first call and reused on later calls until onDestroy
            // clears it.
            if (mediaPlayerUtil == null) {
                mediaPlayerUtil = MediaPlayerUtil(this)
            }
            mediaPlayerUtil?.playResultAudio(assets, audioFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadWebpAnimation() {
        // Glide's memory cache is cleared first, so both headers are decoded fresh instead of
        // reused from memory.
        Glide.get(this).clearMemory()
        Glide.with(this).load(R.drawable.lesson_finish_header).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable, transition: Transition<in Drawable>?
            ) {
                // If the decoded resource is not a WebpDrawable, the field is set to null; a
                // loopCount of 1 makes the header play only once.
                mHeaderWebpDrawable = (resource as? WebpDrawable)?.also {
                    WebpAnimationDuration.hookDuration(it)
                    it.loopCount = 1
                }
            }
        })
        Glide.with(this).load(R.drawable.lesson_finish_header_big)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable, transition: Transition<in Drawable>?
                ) {
                    // The bottom header keeps the drawable's default loop count, unlike the top
                    // header.
                    mHeaderBottomWebpDrawable = (resource as? WebpDrawable)?.also {
                        WebpAnimationDuration.hookDuration(it)
                    }
                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()
        mediaPlayerUtil = null
        AudioPlayManager.release(true)
    }
}

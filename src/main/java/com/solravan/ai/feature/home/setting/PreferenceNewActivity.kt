/*
 * Settings screen with two switches that mirror cached preferences for haptic feedback and chat
 * task animation. Each toggle writes its new state straight to CacheManager, and the back button
 * finishes the activity.
 */
package com.solravan.ai.feature.home.setting

import android.os.Bundle

import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.ActivityPreferenceBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreferenceNewActivity : Hilt_PreferenceNewActivity<ActivityPreferenceBinding>() {
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // The stored value is applied before the listener is attached, so loading it does not
        // write it back.
        binding.switchHapticFeedback.isChecked = CacheManager.isHapticFeedback()
        binding.switchHapticFeedback.setOnCheckedChangeListener { buttonView, isChecked ->
            CacheManager.setHapticFeedback(isChecked)
        }
        binding.switchChatTaskAnimation.isChecked = CacheManager.isChatTaskAnimationEnable()
        binding.switchChatTaskAnimation.setOnCheckedChangeListener { buttonView, isChecked ->
            CacheManager.setChatTaskAnimationEnable(isChecked)
        }

        binding.ivBack.setOnClickListener {
            // When isFastDoubleClick reports a repeat tap, the click is ignored.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            finish()
        }
    }

}

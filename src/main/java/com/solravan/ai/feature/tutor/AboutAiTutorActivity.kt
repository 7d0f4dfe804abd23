/*
 * Shows an informational screen about the tutor whose two controls, the close image and the
 * continue action, behave identically: each triggers a short vibration and then finishes the
 * activity, returning to whatever screen opened it.
 */
package com.solravan.ai.feature.tutor

import android.os.Bundle
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.databinding.ActivityAboutAiTutorBinding
import dagger.hilt.android.AndroidEntryPoint
import com.common.foundation.utils.expand.ONE_SHOT_TIME

@AndroidEntryPoint
class AboutAiTutorActivity : Hilt_AboutAiTutorActivity<ActivityAboutAiTutorBinding>() {
    /**
     * Called when the activity is starting.
     *
     * @param savedInstanceState 如果activity被重新创建，这里保存了最近一次的状态；否则，这是null
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * @param savedInstance 如果对象被重新创建，这里保存了最近一次的状态；否则，这是null
     */
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // Both listeners do the same thing, so a change to one exit should be mirrored in the
        // other to keep the two paths consistent.
        binding.closeImg.setOnClickListener {
            startVibrator(ONE_SHOT_TIME)
            finish()
        }
        binding.actionContinue.setOnClickListener {
            startVibrator(ONE_SHOT_TIME)
            finish()
        }
    }
}

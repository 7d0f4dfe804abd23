/*
 * Screen whose play button plays audio from a fixed remote MP3 URL through
 * AudioPlayManager.playAudio2.
 */
package com.solravan.ai.feature.audio

import android.os.Bundle
import com.common.foundation.ui.BaseActivity
import com.solravan.ai.databinding.ActivityTestAudioBinding

class TestAudioActivity : BaseActivity<ActivityTestAudioBinding>() {

    private var currentUrl: String? =
        "https://audio-cdn.example/oss/upload/audio/mp3/sample.mp3"

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.btnPlayAudio.setOnClickListener {
            // The null check means a cleared URL makes a tap on play do nothing.
            currentUrl?.let { url -> AudioPlayManager.playAudio2(url) }
        }
        binding.btnRecord.setOnClickListener {

        }
        binding.btnStopRecord.setOnClickListener {

        }
    }
}

/*
 * Shows an intro page with a book animation from a PAG asset and a button that moves to the next
 * page. Playback needs two conditions: the loaded PAGFile and the base class's view-ready flag.
 * Each of the two paths calls checkShowAnimation, so whichever one completes last starts the
 * animation.
 */
package com.solravan.ai.feature.login.fragment

import androidx.lifecycle.lifecycleScope
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.startBtScaleAnimation
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.databinding.FragmentLearnLanguageGuideBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class LearnLanguageGuideFragment : BaseIntroFragment<FragmentLearnLanguageGuideBinding>() {
    /**
     * Null until loading finishes, or for good if the composition is not a PAGFile.
     */
    private var mPagFile: PAGFile? = null

    override fun initViews() {
        super.initViews()
        lifecycleScope.launch {
            // Loading the file runs on the main thread, as setPath touches the view; the
            // composition is read back once it returns.
            withContext(Dispatchers.Main) {
                binding.bookImg.setPath("assets://book.pag")
            }
            mPagFile = binding.bookImg.composition as? PAGFile
            checkShowAnimation()
        }
        binding.actionTv.setOnClickListener {
            // Rapid repeat taps are ignored.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The switch waits for the scale animation callback, while the vibration starts at
            // once.
            binding.actionTv.startBtScaleAnimation({
                switchToNextFragment()
            })
            context?.startVibrator(ONE_SHOT_TIME)
        }
    }

    private fun checkShowAnimation() {
        val pagFile = mPagFile
        // Either condition can arrive first, so both are checked on every call.
        if (pagFile != null && mViewReady) {
            MainHandler.postDelay({
                // The posted task may run after the fragment has finished, so it bails out in that
                // case.
                if (isFinish()) return@postDelay
                binding.bookImg.composition = pagFile
                binding.bookImg.play()
            }, 1)
        }
    }

    override fun onViewReadly() {
        super.onViewReadly()
        checkShowAnimation()
    }
}

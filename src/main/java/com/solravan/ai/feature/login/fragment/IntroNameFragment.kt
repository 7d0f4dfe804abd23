/*
 * Collects the user's nickname in the intro flow and logs a tracking event when the screen opens.
 * Tapping the action button saves the trimmed text and moves to the next step. Tapping the
 * background, or the view being destroyed, hides the keyboard.
 */
package com.solravan.ai.feature.login.fragment

import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.startBtScaleAnimation
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.FragmentIntroNameBinding
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class IntroNameFragment : BaseIntroFragment<FragmentIntroNameBinding>() {
    val adapter = MultiTypeAdapter()

    override fun initViews() {
        super.initViews()
        Tracker.track("Register_Part1_Enter_Name")

        // The double-click guard drops rapid repeat taps. The vibration fires right away, but
        // saving and advancing wait until the scale animation calls back.
        binding.action.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            binding.action.startBtScaleAnimation({
                // If the text is null, nothing is saved and the screen stays put. Text made only
                // of spaces is still saved as an empty trimmed string and advances.
                binding.nicknameTv.text?.let { text ->
                    CacheManager.setNickName(text.toString().trim())
                    // The keyboard is hidden before switching so it does not stay open over the
                    // next step.
                    KeyboardUtils.hideKeyBoard(binding.nicknameTv)
                    switchToNextFragment()
                }
            })
            context?.startVibrator(ONE_SHOT_TIME, true)

        }
        binding.root.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            KeyboardUtils.hideKeyBoard(binding.nicknameTv)
        }
    }

    override fun onDestroyView() {
        // The call is wrapped so that an exception during teardown is only printed and
        // super.onDestroyView still runs.
        try {
            KeyboardUtils.hideKeyBoard(binding.nicknameTv)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

}

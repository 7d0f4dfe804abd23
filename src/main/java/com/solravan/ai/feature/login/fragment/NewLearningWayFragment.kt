/*
 * Shows an intro screen whose action button moves to the next fragment, ignoring taps that
 * FastDoubleClickUtils reports as fast double clicks.
 */
package com.solravan.ai.feature.login.fragment

import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.databinding.FragmentNewLearnWayBinding

class NewLearningWayFragment : BaseIntroFragment<FragmentNewLearnWayBinding>() {

    override fun initViews() {
        super.initViews()
        binding.actionTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            switchToNextFragment()
        }
    }
}

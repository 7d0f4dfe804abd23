/*
 * Base screen for a two-choice intro question. Subclasses supply the description, the two option
 * ids, the vote id and the tracking names, and initViews wires both buttons. A tap outside the
 * double-click window marks the tapped option selected and the other unselected, tracks the event,
 * submits the chosen option as a vote and vibrates. The move to the next intro screen is passed as
 * the callback of the button's scale animation rather than run at once.
 */
package com.solravan.ai.feature.login.fragment

import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.startBtScaleAnimation
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.App
import com.solravan.ai.Tracker
import com.solravan.ai.data.bean.VoteReq
import com.solravan.ai.data.bean.VoteRet
import com.solravan.ai.databinding.FragmentChooseLikeYouBinding
import com.solravan.ai.feature.login.LoginViewModel
import com.common.foundation.utils.expand.ONE_SHOT_TIME

abstract class BaseChooseLikeYouFragment : BaseIntroFragment<FragmentChooseLikeYouBinding>() {

    private val viewModel: LoginViewModel by activityViewModels2()

    override fun initViews() {
        super.initViews()
        Tracker.track("Register_Part4_personal_choice")

        binding.errorLl.setOnClickListener {
            if (!FastDoubleClickUtils.isFastDoubleClick()) {
                //点击的是error
                Tracker.track(logNo)
                binding.errorLl.setSelected(true)
                binding.rightLl.setSelected(false)

                // The vote carries one answer, errorOptions, under voteId.
                viewModel.submitVote(VoteReq.REQ_TYPE_CHOOSE, VoteReq(arrayListOf(VoteRet(voteId, arrayListOf(errorOptions)))))
                binding.errorLl.startBtScaleAnimation({
                    switchToNextFragment()
                })
                startVibrator(App.appContext, ONE_SHOT_TIME, true)
            }
        }
        binding.rightLl.setOnClickListener {
            if (!FastDoubleClickUtils.isFastDoubleClick()) {
                //点击的是right
                Tracker.track(logYes)
                binding.rightLl.setSelected(true)
                binding.errorLl.setSelected(false)

                // Same request shape as the error vote, carrying rightOptions instead of
                // errorOptions under the same voteId.
                viewModel.submitVote(VoteReq.REQ_TYPE_CHOOSE, VoteReq(arrayListOf(VoteRet(voteId, arrayListOf(rightOptions)))))

                binding.rightLl.startBtScaleAnimation({
                    switchToNextFragment()
                })

                startVibrator(App.appContext, ONE_SHOT_TIME, true)
            }
        }
        binding.yourDes.text = des
    }

    /**
     * Shown in yourDes. The option ints below are sent unchanged as vote answers, and the log
     * strings are tracked on the matching tap.
     */
    abstract val des: String

    abstract val errorOptions: Int

    abstract val rightOptions: Int

    abstract val logYes: String

    abstract val logNo: String

    abstract val voteId: Int
}

package com.solravan.ai.feature.login.fragment

import com.solravan.ai.R

/**
 * Register part4  P1
 */
class ChooseLikeYouPartOneFragment : BaseChooseLikeYouFragment() {
    override fun initViews() {
        super.initViews()
    }

    override fun getDes() = resource.getString(R.string.v_47_27)

    override fun getLogNo(): String = "Register_Part4_personal_choice_P1_NO"

    override fun getLogYes(): String = "Register_Part4_personal_choice_P1_YES"

    /**
     * Option and vote ids differ for each part: P1 uses 21/22/4, P2 23/24/5, P3 25/26/6.
     */
    override fun getError0ptions() = 21

    override fun getRight0ptions() = 22

    override fun getVoteId() = 4
}

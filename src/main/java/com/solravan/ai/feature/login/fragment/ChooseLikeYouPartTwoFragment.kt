package com.solravan.ai.feature.login.fragment

import com.solravan.ai.R

class ChooseLikeYouPartTwoFragment : BaseChooseLikeYouFragment() {
    override fun initViews() {
        super.initViews()

    }

    override fun getDes() = resource.getString(R.string.v_47_28)

    override fun getLogNo(): String = "Register_Part4_personal_choice_P2_NO"

    override fun getLogYes(): String = "Register_Part4_personal_choice_P2_YES"

    /**
     * Option and vote ids differ for each part: P1 uses 21/22/4, P2 23/24/5, P3 25/26/6.
     */
    override fun getError0ptions() = 23
    override fun getRight0ptions() = 24
    override fun getVoteId() = 5

}

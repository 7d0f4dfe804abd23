/*
 * Configures BaseChooseLikeYouFragment for the third personal-choice vote by supplying the
 * R.string.v_47_29 description, the P3 no and yes tracking names, and the VoteReq constants for
 * part three's error and right options and vote id.
 */
package com.solravan.ai.feature.login.fragment

import com.solravan.ai.R
import com.solravan.ai.data.bean.VoteReq

class ChooseLikeYouPartThreeFragment : BaseChooseLikeYouFragment() {
    override fun initViews() {
        super.initViews()
    }

    override val des get() = resource.getString(R.string.v_47_29)

    override val logNo: String get() = "Register_Part4_personal_choice_P3_NO"

    override val logYes: String get() = "Register_Part4_personal_choice_P3_YES"

    override val errorOptions get() = VoteReq.REQ_TYPE_CHOOSE_PART_THREE_OPTIONS_ERROR

    override val rightOptions get() = VoteReq.REQ_TYPE_CHOOSE_PART_THREE_OPTIONS_RIGHT
    override val voteId get() = VoteReq.REQ_TYPE_CHOOSE_PART_THREE_VOTEID
}

package com.solravan.ai.feature.login.fragment

import com.solravan.ai.R

class GoalPartFragment : BasePartFragment() {

    /**
     * The title keeps two spaces between the word and the number.
     */
    override fun getPartTitle(): String = "Part  2"

    override fun getPartContent(): String = resource.getString(R.string.v_47_10)


}

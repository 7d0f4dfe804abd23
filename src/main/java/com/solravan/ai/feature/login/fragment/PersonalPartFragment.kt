package com.solravan.ai.feature.login.fragment

import com.solravan.ai.R

class PersonalPartFragment : BasePartFragment() {

    /**
     * The title is a literal with two spaces, not a string resource.
     */
    override fun getPartTitle(): String {
        return "Part  4"
    }

    override fun getPartContent(): String {
        return resource.getString(R.string.v_47_25)
    }
}

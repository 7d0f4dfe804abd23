/*
 * Supplies the title "Part  4" and the R.string.v_47_25 text to BasePartFragment.
 */
package com.solravan.ai.feature.login.fragment

import com.solravan.ai.R

class PersonalPartFragment : BasePartFragment() {

    override val partTitle: String get() {
        return "Part  4"
    }

    override val partContent: String get() {
        return resource.getString(R.string.v_47_25)
    }
}

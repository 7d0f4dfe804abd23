/*
 * Supplies the title "Part  3" and the R.string.v_47_24 text to BasePartFragment.
 */
package com.solravan.ai.feature.login.fragment

import com.solravan.ai.R

class TutorSettingPartFragment : BasePartFragment() {

    override val partTitle: String get() {
        return "Part  3"
    }

    override val partContent: String get() {
        return resource.getString(R.string.v_47_24)
    }
}

/*
 * Supplies the title and content text of the first intro part screen to BasePartFragment.
 */
package com.solravan.ai.feature.login.fragment

import com.solravan.ai.R

class AboutYouPartFragment : BasePartFragment() {

    override val partTitle: String
        get() = "Part  1"

    override val partContent: String
        get() {
            return resource.getString(R.string.v_47_8)
        }
}

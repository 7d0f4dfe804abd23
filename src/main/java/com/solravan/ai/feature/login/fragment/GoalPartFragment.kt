/*
 * Gives BasePartFragment a fixed "Part  2" title and a localized goal content string.
 */
package com.solravan.ai.feature.login.fragment

import com.solravan.ai.R

class GoalPartFragment : BasePartFragment() {

    override val partTitle: String get() = "Part  2"

    override val partContent: String get() = resource.getString(R.string.v_47_10)


}

/*
 * Pairs a list of selectable personalities with a string resource used as its title through
 * ITitleProvider.
 */
package com.solravan.ai.data.bean

import android.content.Context
import com.solravan.ai.R
import com.solravan.ai.widget.ITitleProvider

data class PersonalityListWrapper(
    val resId: Int = R.string.personality,
    val list: MutableList<PersonalityWrapper>,
) : ITitleProvider {
    override fun getTitle(context: Context?): String {
        // Falls back to an empty string when the context or its resources are null.
        return context?.resources?.getString(resId) ?: ""
    }
}

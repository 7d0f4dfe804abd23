/*
 * Pairs voice styles with a title from a string resource.
 */
package com.solravan.ai.data.bean

import android.content.Context
import com.solravan.ai.R
import com.solravan.ai.widget.ITitleProvider

data class EmotionListWrapper(val resId: Int = R.string.emotion, val list: List<VoiceStyle>) : ITitleProvider {
    override fun getTitle(context: Context?): String {
        // Returns an empty string when context is null.
        return context?.resources?.getString(resId) ?: ""
    }
}

/*
 * Holds one word type's mutable Letters list plus an optional title.
 */
package com.solravan.ai.feature

import android.content.Context
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.WordType
import com.solravan.ai.widget.ITitleProvider
import java.util.ArrayList

class WordTypeWrapper(
    val wordType: WordType,
    val title: String? = null
) : ITitleProvider {
    var list: MutableList<Letters> = ArrayList()

    override fun getTitle(context: Context?): String {
        // Uses the title, else the type's string resource, else an empty string.
        return title ?: ((context?.getString(wordType.resId)) ?: "")
    }
}

package com.solravan.ai.widget

import android.content.Context

/**
 * A page of a TabPageIndicator's pager: gives the title of its tab.
 */
interface ITitleProvider {
    fun getTitle(context: Context?): String
}

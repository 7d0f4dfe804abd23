/*
 * Holds an explore tab's title, numeric tag (see constants below) and a mutable selection flag.
 */
package com.solravan.ai.data.bean

data class ExploreTapBean(
    val title: String,
    val tag: Int,
    var isSelected: Boolean = false
) {
    companion object {
        const val TAB_TAG_PRACTICE_TOOLS = 1
        const val TAB_TAG_TEST_PREPARATION = 2
        const val TAB_TAG_FUN_PLAY = 3

    }
}

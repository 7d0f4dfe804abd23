/*
 * Holds one guide entry; the text fields and colour default to null, and width and height default
 * to 0, when omitted.
 */
package com.solravan.ai.data.bean

data class GuideInfo(
    val type: Int,
    val bgDrawable: Int,
    val typeTitle: String? = null,
    val typeColor: Int? = null,
    val title: String? = null,
    val des: String? = null,
    val icDrawable: Int,
    val width: Int = 0,
    val height: Int = 0
) {
    companion object {
        ///引导类型
        const val GUIDE_TYPE_DAILY = 1
        const val GUIDE_TYPE_POD = 2
        const val GUIDE_TYPE_TUTOR = 3
    }
}

/*
 * A header list entry with an optional title and text, and a mutable alpha that starts at 1.
 */
package com.solravan.ai.data.bean

class HeaderDialogueExamplesItemType(
    val title: String? = null, val des: String? = null, var alpha: Float = 1f
) : BaseDialogueExamplesItemType(PreparationExamplesItem())

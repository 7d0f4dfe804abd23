/*
 * Holds one vote option with optional icon, localized name and description maps, mutable selection
 * and display text, and nested child options.
 */
package com.solravan.ai.data.bean

data class Option(
    val id: Int,
    val voteId: Int,
    val icon: String? = null,
    val iconRes: Int? = null,
    val title: String? = null,
    val sequence: Int? = null,

    var selected: Boolean? = null,
    val transletName: String? = null,
    var transletNameMap: Map<String, String>? = null,
    var transletNameDisplay: String? = null,
    val transletDescription: String? = null,
    var transletDescriptionMap: Map<String, String>? = null,
    var transletDescriptionDisplay: String? = null,
    val subList: List<Option>? = null
) {
    // Options are compared by identity, not by content
    override fun equals(other: Any?): Boolean {
        // Because equality is by reference, a copy() with identical fields is not equal to its
        // source.
        return this === other
    }
}

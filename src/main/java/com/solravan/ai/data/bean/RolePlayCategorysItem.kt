/*
 * Describes one role-play category, and every field has a default, so it can be built with no
 * arguments.
 */
package com.solravan.ai.data.bean

data class RolePlayCategorysItem(
    val dictValue: String? = "",
    val dictCode: Int? = 0,
    val dictSort: Int? = 0,
    val localCode: Int = 0
) {
    /**
     * Fixed localCode values, and the default localCode of 0 matches none of them.
     */
    companion object {
        const val LOCAL_CODE_HOT = 1
        const val LOCAL_CODE_FAVORITE = 2
        const val LOCAL_CODE_CREATED = 3
    }
}

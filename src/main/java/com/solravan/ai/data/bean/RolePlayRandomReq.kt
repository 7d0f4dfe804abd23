/*
 * Carries a random role-play request whose step picks what to generate; role, scene and icon
 * default to null.
 */
package com.solravan.ai.data.bean

data class RolePlayRandomReq(
    var step: Int = 0, //Random step random title = 4
    val myRole: String? = null,
    val aiRole: String? = null,
    val conversation: String? = null,
    val icon: String? = null,
) {
    /**
     * Step 0 covers all fields; 1 to 4 each name one.
     */
    companion object{
        const val STEP_ALL = 0
        const val STEP_MY_ROLE = 1
        const val STEP_AI_ROLE = 2
        const val STEP_SITUATION = 3
        const val STEP_TITLE = 4

    }
}

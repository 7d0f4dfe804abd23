/*
 * Builds a role-play request, either from an existing RolePlay or from four user-entered strings,
 * through the two companion factories.
 */
package com.solravan.ai.data.bean

data class RolePlayReq(
    val brpId: Int = 0,
    val myRole: String,
    val aiRole: String,
    val conversation: String,
    val bgImg: String? = null,
    val icon: String? = null,
    val scenes: String
) {
    companion object {
        /**
         * Arguments go by position, so reordering constructor parameters would map RolePlay fields
         * to the wrong slots; here brpId receives rolePlay.id.
         */
        fun fromOfficial(rolePlay: RolePlay): RolePlayReq {
            return RolePlayReq(
                rolePlay.id,
                rolePlay.myRole,
                rolePlay.aiRole,
                rolePlay.conversation,
                rolePlay.bgImg,
                rolePlay.icon,
                rolePlay.scenes
            )
        }

        // Customized role play: brpId, bgImg and icon keep their defaults
        fun fromCustomized(
            myRole: String,
            aiRole: String,
            conversation: String,
            scenes: String
        ): RolePlayReq {
            return RolePlayReq(
                myRole = myRole,
                aiRole = aiRole,
                conversation = conversation,
                scenes = scenes
            )
        }
    }
}

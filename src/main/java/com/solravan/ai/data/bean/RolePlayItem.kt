package com.solravan.ai.data.bean

import java.io.Serializable

/**
 * Implements Serializable, so any field added here must also be serializable or writing the object
 * fails.
 */
class RolePlayItem(
    val unrptId: Int? = 0, //Main Tai Chat room template id
    val title: String? = "", //Main Tai Chat room template title
    val icon: String? = "", //Main Tai Chat room template outfit illustration link
    val myRole: String? = "", //Main Tai Chat room template user role
    val aiRole: String? = "", //Main Tai Chat room template AI role
    val conversation: String? = "", //Main Tai Chat room template scene description
    val conversationNL: String? = "", //Main Tai Chat room template scene description translation
    var favorite: Boolean? = false, //Is it a favorite
    var requestFavorite: Boolean? = false, //Does the network collection message need to be sent for events collected this time?
    val difficulty: Int? = 0, //Dialogue difficulty
    val chatType: String? = null, // chat type
    var isSelected: Boolean? = null
) : Serializable {
    companion object {
        const val PLAY_LOAD_LIKE = "play_load_like"

        //Main Tai Chat room difficulty
        const val LEVEL_EASY = 1
        /**
         * Difficulty levels run from 1, easiest, to 3, hardest.
         */
        const val LEVEL_MEDIUM = 2
        const val LEVEL_HARD = 3

        // Requesting type
        const val REQUEST_TYPE_NORMAL = 1
        /**
         * Request types are 1 to 3, so zero matches none of them.
         */
        const val REQUEST_TYPE_FREASH = 2
        const val REQUEST_TYPE_MORE = 3
    }
}

/*
 * Holds shared constants for the chat screen: chat types, the message view types that adapters and
 * receivers compare rows against, check flags, and playback speed bounds.
 */
package com.solravan.ai.feature.chat

class ChatConst {
    companion object {
        const val CHAT_TYPE_FREE_TALK = 1

        const val CHAT_TYPE_STREAK_LESSON = 5

        const val URL_PRM_WEBP =
            "https://assets.example/oss/upload/image/webp/b2dc33d1087c46b3b2905d20fa9414db.webp"

        /**
         * Sender values are view types and are not in order; 5 appears both here and as
         * CHAT_TYPE_STREAK_LESSON, which is harmless only because the two groups are never
         * compared with each other.
         */
        const val MSG_SENDER_USER = 0

        const val MSG_SENDER_AI = 1

        const val MSG_SENDER_AI_LOADING = 2

        const val MSG_SENDER_AI_HINT = 14

        const val MSG_SENDER_AI_USER_FIRST_LOADING = 15

        const val MSG_SENDER_AI_REQUEST_ERROR = 16

        const val MSG_SENDER_TIPS = 5

        const val MSG_SENDER_PICTURE_TIPS = 10

        const val MSG_SENDER_PICTURE_TUTOR = 11

        const val MSG_SENDER_USER_PHOTO = 12

        const val MSG_SENDER_CONTEXT_CLEARED = 6

        const val MSG_SENDER_TOP_SPACE = 4

        const val MSG_SENDER_AUTO_TRANSLATE_TIPS = 13

        const val MSG_SENDER_AI_TUTOR_AND_CONTEXT_CLEARED = 8

        const val MSG_SENDER_AI_AND_CONTEXT_CLEARED = 7

        const val MSG_SENDER_PICTURE_IMG = 9 // 显示对话图片


        const val NEED_GRAMMAR_CHECK = 1
        const val NEED_VOICE_EVALUATE = 2 // 需要语音评估


        /**
         * Together these give a speed range of 0.5 to 1.5, with 1.0 as the default.
         */
        const val MIN_SPEED = 0.5f

        const val NORMAL_SPEED = 1.0f

        const val MAX_SPEED = 1.5f
    }
}

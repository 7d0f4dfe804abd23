/*
 * Holds fixed string keys as compile-time constants, plus two integer login-type codes, and never
 * reads or writes a value itself. Each const val string is inlined at every use site, so a value
 * saved under a key is reached only through that exact string. Editing an existing string here
 * moves every lookup built on it to a new key and leaves the old value behind.
 */
package com.solravan.ai.cahce

/**
 * Has no state; every member is a const val, so using a key never touches the object's instance.
 */
object CacheKey {
    // base info
    const val KEY_DISPLAY_LANGUAGE = "display_language"
    /**
     * Strings mix prefixed forms such as key_token with bare ones such as login_type. The prefix
     * is part of the key and is never added automatically, so each new constant needs its full
     * string written out.
     */
    const val KEY_FIREBASE_TOKEN = "firebase_token"
    /**
     * Keys are case-sensitive strings, so this one with its capital K would not match a lookup
     * that uses microsoft_key.
     */
    const val KEY_MICROSOFT_KEY = "microsoft_Key"
    const val KEY_REFERRING_LINK = "referring_link"
    const val KEY_ANONYMOUS_ID = "anonymous_id"
    const val KEY_APPS_FLYER_LINK_SUB_1 = "is_apps_flyer_link_sub_one"
    const val KEY_IS_FIRST_SESSION = "is_first_session"
    const val KEY_IS_APPS_FLYER_FIRST_SESSION = "is_apps_flyer_first_session"
    const val KEY_HAPTIC_FEEDBACK = "haptic_feedback"
    const val KEY_APP_START_COUNT = "app_start_count"
    const val KEY_LAST_SHOW_INTERNAL_TEST_TS = "last_show_internal_test_ts"
    const val KEY_NEED_SHOW_INTERNAL_TEST = "need_show_internal_test"

    const val KEY_NICKNAME = "nickname"
    const val KEY_AGE = "user_age"
    const val KEY_GENDER = "user_gender"

    const val KEY_SUBSCRIBE_DEADLINE_TS = "subscribe_deadline_ts"
    const val KEY_LOGIN_TYPE = "login_type"
    /**
     * Unlike the rest, these two are Int codes rather than key strings. They sit beside
     * KEY_LOGIN_TYPE, but nothing here ties them to it, and the values 1 and 2 must stay distinct
     * to tell the two login kinds apart.
     */
    const val TYPE_LOGIN_NORMAL = 1
    const val TYPE_LOGIN_GOOGLE = 2
    const val KEY_TOKEN = "key_token"
    const val KEY_SUBSCRIBED = "subscribed"
    const val KEY_SUBSCRIBE_TYPE = "subscribe_type"
    const val KEY_SUBSCRIBE_STATE = "subscribe_state"
    const val KEY_SUBSCRIBE_PURCHASE = "subscribe_purchase"
    const val KEY_ACCOUNT = "key_account"

    const val KEY_LESSON_DETAILS_GUIDE_SHOWN = "lesson_details_guide_shown"

    /**
     * These are four independent keys that share a prefix; nothing groups them, so each holds and
     * loses its value on its own.
     */
    const val KEY_LESSON_LEVEL_VALUE = "lesson_level_value"
    const val KEY_LESSON_LEVEL_TITLE = "lesson_level_title"
    const val KEY_LESSON_LEVEL_DESC = "lesson_level_desc"
    const val KEY_LESSON_LEVEL_ICON = "lesson_level_icon"


    //lesson
    const val KEY_LESSON_CHAT_GUIDE_SHOWN = "lesson_chat_guide_shown"
    const val KEY_MENU_HINTS_GUIDE_SHOWN = "menu_hints_guide_shown"
    const val KEY_MENU_TRANSLATE_GUIDE_SHOWN = "menu_translate_guide_shown"
    const val KEY_ERROR_WORD_GUIDE_SHOW = "error_word_guide_show"
    const val KEY_ERROR_WORD_AI_SPEARK_GUIDE_SHOW = "error_word_ai_speak_guide_show"

    //chat
    const val KEY_CHAT_HINTS_GUIDE = "chat_chat_hints_guide"
    const val KEY_CHAT_INPUT_TRANSLATE_SPEAK_GUIDE = "chat_input_translate_speak_guide"
    const val KEY_CHAT_MENU_TRANSLATE_SPEAK_GUIDE = "chat_menu_translate_speak_guide"
    const val KEY_CHAT_SETTING_AUTO_PLAY = "key_chat_setting_auto_play"
    const val KEY_CHAT_SETTING_AUTO_PRONUNCIATION = "key_chat_setting_auto_pronunciation"
    const val KEY_CHAT_SETTING_AUTO_BLUR = "key_chat_setting_auto_blur"
    const val KEY_CHAT_SETTING_SPEAK_MODE_GUIDE = "chat_setting_speak_mode_guide"
    const val KEY_CHAT_SETTING_AUTO_SPEECH_ASSESS = "key_chat_setting_auto_speech_assess"

    /**
     * The two left-times keys are separate strings, so chat and picture counts never share a
     * value.
     */
    const val KEY_CHAT_LEFT_TIMES = "chat_left_times"
    const val KEY_CHAT_PICTURE_LEFT_TIMES = "chat_picture_left_times"
    const val KEY_CHAT_TASK_ANIMATION = "chat_task_animation"

    /**
     * AUDIO_SPEED and AUDIO_SPEED_NUM are two distinct keys whose strings differ only by the _num
     * suffix, so each holds its own value.
     */
    const val KEY_CHAT_SETTING_AUDIO_SPEED = "key_chat_setting_audio_speed"
    const val KEY_CHAT_SETTING_AUDIO_SPEED_NUM = "key_chat_setting_audio_speed_num"

    // choose role page
    const val KEY_CHOOSE_ROLE_BG = "choose_role_bg"
    const val KEY_LISTEN_TALK_GUIDE_DIALOG = "key_listen_talk_guide_dialog"
    const val KEY_TUTOR_GUIDE_DIALOG = "key_tutor_guide_dialog"
    const val KEY_REAL_TALK_GUIDE_DIALOG = "key_real_talk_guide_dialog"


    // guide
    const val KEY_HINTS_SETTING_GUIDE = "key_hints_setting_guide"

    const val KEY_RANKING_UP_STATUS = "ranking_up_status"

    const val KEY_RETAIN_PURCHASE_ANIMATION_SHOW = "key_retain_purchase_animation_show"

    const val KEY_STUDY_REMINER_SHOW = "study_reminder_show"

    const val KEY_VOTE = "vote"
    // day plan
    const val KEY_DAILY_LESSON_GUIDE_SHOW = "daily_lesson_guide_show"
    const val KEY_DAILY_LESSON_MASK_SHOW = "daily_lesson_mask_show"
    /**
     * The grammar, tutor and all translate keys are three separate strings; setting the all key
     * does not change the other two by itself.
     */
    const val KEY_CHAT_SHOW_TRANSLATE_GRAMMAR = "chat_show_translate_grammar"
    const val KEY_CHAT_SHOW_TRANSLATE_TUTOR = "chat_show_translate_tutor"
    const val KEY_CHAT_SHOW_TRANSLATE_ALL = "chat_show_translate_all"
    const val KEY_STREAK_RECORD_GUIDE_SHOW = "streak_preparation_recode_guide_show"
    const val KEY_PLAN_GUIDE_SHOW = "plan_guide_show"

    const val KEY_TUTOR_SPEECH_INFO = "key_tutor_speech_info"

    // anonymous
    const val KEY_ANONYMOUS_NEED_SHOW_LOGIN = "anonymous_need_show_login"

    const val KEY_REPORT_USER_EMAIL = "report_user_email"

    // rate us
    const val KEY_APP_RATE_SHOW = "app_rate_show"
    const val KEY_APP_RATE_SHOW_LIKE = "app_rate_show_like"
    const val KEY_APP_RATE_SHOW_TYPE = "app_rate_show_type"

    // setting
    const val KEY_SETTING_AUTO_RECORD = "setting_auto_record"
    const val KEY_SETTING_SEND_DIRECTLY = "setting_send_directly"
    const val KEY_SETTING_AI_STYLE = "setting_ai_style"

    // init notification
    const val KEY_INIT_NOTIFICATION_SUCCESS = "init_notification_success"

    const val KEY_INTRO_STEP = "intro_step"

    // streak
    const val KEY_STREAK_NEXT_GUIDE_SHOW = "streak_preparation_next_guide_show"

    // ai TUTOR
    const val KEY_AI_TUTOR_SHOW = "ai_tutor_show"

    const val KEY_CREATOR_COLLABORATION = "key_creator_collaboration"
    /**
     * The _2 suffix makes this a second, independent key; it neither shares nor replaces the value
     * under role_expand_status.
     */
    const val KEY_ROLE_EXPAND_STATUS = "role_expand_status"
    const val KEY_ROLE_EXPAND_STATUS_2 = "role_expand_status_2"

    // level
    const val KEY_YOU_LANGUAGE_LEVEL = "you_language_level"
    const val KEY_LEARN_LEVEL = "learn_level"
    const val KEY_LEARN_PURPOSE = "learn_purpose_id"
    const val KEY_LEARN_PURPOSE_SUB = "learn_purpose_sub_list_id"
    const val KEY_LEARN_LANGUAGE = "learn_language"
    /**
     * KEY_NATIVE_LANGUAGE and KEY_NATIVE_LANGUAGE2 resolve to the unrelated strings
     * key_native_language and native_language2, so they hold two separate values.
     */
    const val KEY_NATIVE_LANGUAGE = "key_native_language"
    const val KEY_NATIVE_LANGUAGE2 = "native_language2"

    // guide
    const val KEY_JOIN_LEAGUE_GUIDE = "join_league_guide"
    // hints
    const val KEY_HINTS_AUTO_SHOW = "key_hints_auto_show"
    /**
     * This is a separate string from key_hints_auto_show, so the two hints flags are stored apart.
     */
    const val KEY_USER_FIRST_HINTS_AUTO_SHOW = "key_user_first_hints_auto_show"




    // web
    const val KEY_CANONICAL_URL = "canonical_url"

    // role
    const val KEY_ROLE_USE = "role_use"

    // chat left time
    const val KEY_CHAT_LEFT_TIME_LOW_HINT = "chat_left_time_low_hint"

    // word drag tip
    const val KEY_WORD_DRAG_TIP = "word_drag_tip"

    /**
     * This key is distinct from you_language_level and learn_level above, so it holds its own
     * level value.
     */
    const val KEY_ENGLISH_LEVEL = "key_english_level"

    // auto romaji
    const val KEY_AUTO_ROMAJI_ENBALE = "auto_romaji_enable"

    // auto translate
    const val KEY_AUTO_TRANSLATE_TIP_ENABLE = "auto_translate_tip_enable"

    // call Up
    const val KEY_CALL_UP_SUB_TITLE_ENABLE = "call_up_sub_title_enable"
    const val KEY_CALL_UP_TRANSLATE_ENABLE = "call_up_translate_enable"

    // grammer error
    const val KEY_GRAMMER_ERROR_TIP_ENABLE = "key_grammer_error_tip_enable"

    // ai expansion tip
    const val KEY_AI_EXPANSION_TIP_ENABLE = "ai_expansion_tip_enable"

    const val KEY_SUBSCRIBE_POP_INFO = "key_subscribe_pop_info"

    const val KEY_NEW_PREPARATION_GUIDE= "new_preparation_guide"

    /**
     * No two strings in this object are equal, so each constant names its own value. A new key
     * must be checked against every string above, because a repeated string would make two
     * constants read and overwrite the same value.
     */
    const val KEY_SELECTED_ROLES = "key_selected_roles"
}

/*
 * Keeps the app's logging identifiers as string constants in a companion object, so callers write
 * AppLogEvent.SUBSCRIBE and never build these names by hand. There is no logic, no state and no
 * call order; the only job is to give each identifier one spelled-out value. Values mix several
 * styles (snake_case, PascalCase, hyphenated, mixed case), and matching on them is exact text, so
 * a value must be copied character for character, not guessed from its constant name. Many screens
 * and dialogs get a pair, one display identifier and one click identifier.
 */
package com.solravan.ai

/**
 * Only the companion object has members, so an AppLogEvent instance offers nothing to use; the
 * constants are always reached through the class name.
 */
class AppLogEvent {

    /**
     * Every member here is a const val String, so each use is replaced by the literal at compile
     * time, and Java callers read them as static fields of AppLogEvent. A changed value only
     * reaches callers once they are recompiled, and only compile-time constant initializers are
     * allowed here.
     */
    companion object {


        //solravan_订阅
        const val SUBSCRIBE = "solravan_Subscribe"

        //solravan_提交申请
        const val SUBMIT_APPLICATION = "solravan_SubmitApplication"

        //solravan_打开APP
        const val LAUNCH_APPLICATION = "solravan_open"

        //完成注册
        const val COMPLETE_REGISTRATION = "solravan_complete_registration"

        //免费体验按钮点击
        const val FREE_TRIAL_CLICK = "free_trial_click"

        /**
         * 订阅日志来源类型
         * regular
         */
        const val SUBSCRIBE_LOG_FROM_TYPE_NORMAL_USER = "regular"
        /**
         * Sibling of the regular value above. Both are source-type labels rather than event names,
         * and they use different case styles ('New_user' is capitalised, 'regular' is all lower
         * case), so comparisons should go through these constants, not retyped text.
         */
        const val SUBSCRIBE_LOG_FROM_TYPE_NEW_USER = "New_user"


        //智能评审更多整句修改建议
        const val SMART_REVIEW_LINES = "smart_review_lines"

        //智能评审更多重点单词薄弱点
        const val SMART_REVIEW_WORDS = "smart_review_words"

        //历史记录更多整句修改建议
        const val HISTORY_REVIEW_LINES = "history_review_lines"

        //历史记录更多重点单词薄弱点
        const val HISTORY_REVIEW_WORDS = "history_review_words"

        //历史记录详情更多整句修改建议
        const val HISTORY_DETAILS_REVIEW_LINES = "history_details_lines"

        //历史记录详情更多重点单词薄弱点
        const val HISTORY_DETAILS_REVIEW_WORDS = "history_details_words"


        //智能评审收藏的修改建议
        const val COLLECT_REVIEW_LINES = "collect_review_lines"

        //智能评审收藏的重点单词
        const val COLLECT_REVIEW_WORDS = "collect_review_words"

        //第一节课开始点击
        const val FIREST_LESSON_CLICK = "First_Lesson_click"

        //第一节课完成结果
        const val FIRST_LESSON_RESULT = "First_Lesson_result"

        //提示设置点击
        const val HINT_SETTING_CLICK = "Hint_setting_click"

        //提示设置自动显示点击
        const val HINT_SETTING_AUTO_CLICK = "Hint_setting_auto_click"

        //提示设置翻译显示点击
        const val HINT_SETTING_TRANSLATE_CLICK = "Hint_setting_translate_click"

        //智能评审记住点击
        const val KNOW_REVIEW_LINES = "know_review_lines"

        //智能评审记住点击
        const val KNOW_REVIEW_WORDS = "know_review_words"

        //发送消息点击
        const val HINT_SEND_MESSAGE_CLICK = "Hint_send_message_click"

        //提示录音点击
        const val HINT_RECORD_CLICK = "Hint_record_click"

        //图片描述发消息
        const val PICTURE_DISCRIPTION_SEND_PIC = "PictureDiscription-SendPic"

        //图片描述发消息让我试一试
        const val PICTURE_DISCRIPTION_LET_ME_TRY = "PictureDiscription-LetMeTry"

        //图片描述AI出示例
        const val PICTURE_DISCRIPTION_AI_EXAMPLE = "PictureDiscription-AI-Example"

        //图片描述生成图片
        const val PICTURE_DISCRIPTION_GENERATE_PIC = "PictureDiscription-GeneratePic"

        //新的订阅页点击
        const val SUB_PAGE_CLICK = "SubPageClick"

        //新的订阅页显示
        const val SUB_PAGE_DISPLAY = "SubPageDisplay"

        //Streak弹窗显示
        const val STREAK_WINDOW = "Streak_window"

        //切换学习计划
        const val SWICTH_STUDY_PLAN = "switch_study_plan"

        //切换我的学习计划
        const val SWICTH_STUDY_PLAN_MY = "switch_study_plan_my"

        //切换主题课程
        const val SWICTH_STUDY_PLAN_THEMES = "SelectThemeCourse"
        //解锁主题课程点击
        const val SWICTH_STUDY_PLAN_UNLOCK = "ClickUnlockThemeCourse"

        //解锁主题课程订阅
        const val UNLOCK_THEME_SUBSCRIBE_BT = "UnlockThemeCourseClickSubscribe"
        //订阅主题课程成功
        const val UNLOCK_THEME_SUBSCRIBE_SUCCESS = "ThemeCourseSubscriptionSuccessful"

        //每日随机词汇
        const val RANDOM_PREPARATION_VOCABULARY = "random_preparation_vocabulary"

        //每日随机口语训练
        const val RANDOM_PREPARATION_SPEAKING_DRILLS = "random_preparation_speaking_drills"

        //每日定制词汇
        const val NEW_PREPARATION_VOCABULARY = "new_preparation_vocabulary"

        //每日定制口语训练
        const val NEW_PREPARATION_SPEAKING_DRILLS = "new_preparation_speaking_drills"

        //每日随机准备再来一句点击
        const val AGAIN_PREPARATION_VOCABULARY = "again_preparation_vocabulary"

        //每日定制再来一句点击
        const val AGAIN_PREPARATION_SPEAKING_DRILLS = "again_preparation_speaking_drills"

        //每日定制准备打开
        const val NEW_PREPARATION = "new_preparation"

        //每日定制准备Dialog打开
        const val NEW_PREPARATION_DIALOG = "new_preparation_dialog"

        //每日定制准备2打开
        const val NEW_PREPARATION_2 = "new_preparation_2"

        //每日定制点击探索更多
        const val EXPLORE_MORE_CLICK = "explore_more_click"

        //学习提醒设置
        const val STUDY_REMINDER_SET = "study_reminder_set"

        //图片识别Request请求
        const val PIC_INTERFACE_REQUEST = "PicInterfaceRequest"

        //帮助提示展示
        const val HINT_SHOWS = "Hint_shows"

        //OnGoing计划点击
        const val ON_GOING_PLAN_CLICK = "ClickOngoingPlan"

        //个人计划
        const val PERSONAL_PLAN = "person_plan"

        //个人计划下一阶段点击
        const val PERSONAL_PLAN_NEXT_STAGE_CLICK = "person_plan_next_stage_click"

        //切换按钮点击
        const val PERSONAL_PLAN_SWITCH_BT_CLICK = "ClickToggleButton"

        //顶部切换按钮点击
        const val PERSONAL_PLAN_SWITCH_TITLE_CLICK = "ClickTopToggleButton"

        //支付成功
        const val PAID_SUCCESS = "PaidSuccess"

        //恢复结果弹窗显示
        //restore_result_dialog
        const val RESTORE_RESULT_DIALOG_SHOW = "restore_result_dialog_show"
        //取消点击
        const val RESTORE_RESULT_DIALOG_CANCEL = "restore_result_dialog_cancel"
        //关闭点击
        const val RESTORE_RESULT_DIALOG_CLOSE = "restore_result_dialog_close"
        //提交点击
        const val RESTORE_RESULT_DIALOG_SUBMIT = "restore_result_dialog_submit"
        //自动消失
        const val RESTORE_RESULT_DIALOG_DISMISS = "restore_result_dialog_Dismiss"

        /**
         * 自由畅聊点击 -- 次
         */
        const val FREE_TALK_CLICK = "FreetalkClick"

        /**
         * 角色扮演点击 --次
         */
        const val ROLE_PLAY_CLICK = "RoleplayClick"

        /**
         * 自由style主题点击 --次
         */
        const val FREE_STYLE_CLICK = "FreeStyleClick"

        /**
         * 图片描述点击 --次
         */
        const val PICTURE_DISCRIPTION_CLICK = "PictureDiscriptionClick"

        /**
         * Smart feedback 点击 --次
         */
        const val CLICK_SMART_FEEDBACK = "ClickSmartFeedback"

        /**
         * 轻松聊天点击 --次
         */
        const val CLICK_EASY_CHAT = "ClickEasyChat"
        /**
         * 考试准备点击 --次
         */
        const val EXAM_CLICK = "ExamClick"

        //初始化ai导师是否准备好
        const val AI_COMPANION_IS_READY = "AICompanionIsReady"


        /**
         * beginnerguide	新手引导
         */
        const val BEGINNER_GUIDE = "beginnerguide"

        /**
         * ChooseNativeLanguage	母语选择
         */
        const val CHOOSE_NATIVE_LANGUAGE = "ChooseNativeLanguage"

        /**
         * ChooseTargetLanguage	目标语言选择
         */
        const val CHOOSE_TARGET_LANGUAGE = "ChooseTargetLanguage"

        /**
         * ChooseLanguageProficiency	语言水平选择
         */
        const val CHOOSE_LANGUAGE_PROFICIENCY = "ChooseLanguageProficiency"

        /**
         * WhyWantoLearn	学习原因选择
         */
        const val WHY_WANT_TO_LEARN = "WhyWantoLearn"

        /**
         * EnterName	输入姓名
         */
        const val ENTER_NAME = "EnterName"

        /**
         * ChooseCharacter	选择角色
         */
        const val CHOOSE_CHARACTER = "ChooseCharacter"

        /**
         * Letsbegin	点击开始
         */
        const val LETS_BEGIN = "Letsbegin"

        /**
         * 从ai导师点击出来
         */
        const val AI_TUTOR = "ai_tutor"

        /**
         * 新的ai导师开始
         */
        const val AI_TUTOR_NEW_START = "ai_tutor_new_start"

        /**
         * 选择哪一个ai导师
         */
        const val AI_TUTOR_SELECT = "ai_tutor_select"

        /**
         * 查找ai导师详情
         */
        const val AI_TUTOR_DIALOG_FIND_FRAGMENT = "ai_tutor_dialog_find_fragment"

        /**
         * ai导师详情弹窗显示
         */
        const val AI_TUTOR_DIALOG_SHOW = "ai_tutor_dialog_show"

        /**
         * 免费试用弹窗点击
         */
        const val FREE_TRIAL_POPUP_CLICK = "FreeTrialPopupClick"

        /**
         * 免费试用开始
         */
        const val FREE_TRIAL_START = "free_trial_start"

        /**
         * 免费额度用完弹窗显示
         */
        const val FREE_CREDIT_USED_POPUP_DISPLAY = "FreeCreditUsedupPopupDisplay"

        /**
         * 免费额度用完弹窗点击
         */
        const val FREE_CREDIT_USED_POPUP_CLICK = "FreeCreditUsedupPopupClick"

        /**
         * 新用户活动显示
         */
        const val NEW_USER_ACTIVITY_DISPLAY = "NewUserActivityDisplay"

        /**
         * 新用户活动点击
         */
        const val NEW_USER_ACTIVITY_CLICK = "NewUserActivityClick"

        /**
         * 新用户优惠弹窗显示
         */
        const val NEW_USER_DISCOUNT_POPUP_DISPLAY = "NewUserDiscountPopupDisplay"

        /**
         * 新用户优惠弹窗点击
         */
        const val NEW_USER_DISCOUNT_POPUP_CLICK = "NewUserDiscountPopupClick"

        /**
         * 老用户优惠弹窗显示
         */
        const val OLD_USER_DISCOUNT_POPUP_DISPLAY = "OldUserDiscountPopupDisplay"

        /**
         * 老用户优惠弹窗点击
         */
        const val OLD_USER_DISCOUNT_POPUP_CLICK = "OldUserDiscountPopupClick"

        /**
         * 新用户礼物弹窗点击
         */
        const val NEW_USER_GIFT_POPUP_CLICK = "NewUserGiftPopupClick"

        /**
         * 新用户礼物弹窗显示
         */
        const val NEW_USER_GIFT_POPUP_DISPLAY = "NewUserGiftPopupDisplay"

        /**
         * 订阅页面显示
         */
        const val FREE_TRIAL_SUBSCRIPTION_PAGE_DISPLAY = "FreeTrialSubscriptionPageDisplay"


        /**
         * 免费试用流程第一页
         */
        const val FREE_TRIAL_PROCESS_FIRST_PAGE = "FreeTrialProcessFirstPage"

        /**
         * 免费试用流程第二页
         */
        const val FREE_TRIAL_PROCESS_SECOND_PAGE = "FreeTrialProcessSecondPage"

        /**
         * 免费试用成功
         */
        const val FREE_TRIAL_SUCCESS = "FreeTrialSuccess"

        /**
         * App评分弹窗喜欢我们点击
         */
        const val APP_RATE_I_LOVE_IT_CLICK = "Click_i_love_it"

        /**
         * App評分彈窗需要改進点击
         */
        const val APP_RATE_NEED_IMPROVEMENT_CLICK = "Click_needs_improvement"


        //登录页
        const val LOGIN_PAGE="LoginPage"
        /**
         * Distinct from the LoginPage value above and from Login_Page_Email below: these are three
         * different strings, so swapping one for another changes the value that is passed on.
         */
        const val LOGIN_USING_EMAIL="LoginUsingEmail"

        /**
         * 登录页 使用邮箱登录点击
         */
        const val NEW_LOG_LOGIN_PAGE_EMAIL_CLICK="Login_Page_Email"



        /**
         * 登录页 使用google登录点击
         */
        const val NEW_LOG_LOGIN_PAGE_GOOGLE_CLICK="Login_Page_Google"




        /**
         * 登录页 有账号点击
         */
        const val NEW_LOG_LOGIN_PAGE_ACCOUNT_CLICK="Login_with_account"


        /**
         * 登录页 无账号点击
         */
        const val NEW_LOG_LOGIN_PAGE_NO_ACCOUNT_CLICK="Login_with_No_account"






        /**
         * 登录页 展示
         */
        const val NEW_LOG_LOGIN_PAGE_SHOW="Login_Page"


        //注册页
        //姓名页面
        /**
         * 姓名页面展示
         */
        const val NEW_LOG_REGISTER_PAGE_NAME_SHOW = "Register_Part1_Enter_Name"


        /**
         * 目标语言页面展示
         */
        const val NEW_LOG_REGISTER_PAGE_LEARN_LANGUAGE_SHOW="Register_Part1_Learn_Language"



        /**
         * 母语页面展示
         */
        const val NEW_LOG_REGISTER_PAGE_NATIVE_LANGUAGE_SHOW="Register_Part1_Native_Language"



        /**
         * 年龄页面展示
         */
        const val NEW_LOG_REGISTER_PAGE_AGE_SHOW="Register_Age"



        /**
         * 性别页面展示
         */
        const val NEW_LOG_REGISTER_PAGE_GENDER_SHOW="Register_Gender"

        /**
         * 等级页面展示
         */
        const val NEW_LOG_REGISTER_PAGE_LEVEL_SHOW="Register_Part3_Level"

        /**
         * 通知页面展示
         */
        const val NEW_LOG_REGISTER_PAGE_NOTIFICATION_SHOW="Register_Part3_notification"


        /**
         * 兴趣页面展示
         */
        const val NEW_LOG_REGISTER_PAGE_INTEREST_SHOW="Register_Part2_Interest"

        /**
         * 原因页面展示
         */
        const val NEW_LOG_REGISTER_PAGE_REASON_LEARN_SHOW="Register_Part2_Reason_to_Learn"


        /**
         * 选择角色展示
         */
        const val NEW_LOG_REGISTER_PAGE_CHOOSE_CHARACTER_SHOW="Register_Part3_Choose_Character"


        /**
         * 选择当前水平展示
         */
        const val NEW_LOG_REGISTER_PAGE_CURRENT_LEVEL_SHOW="Register_Part2_current_Level"

        /**
         * 制定计划点击
         */
        const val NEW_LOG_REGISTER_PAGE_MAKING_OPTION_CLICK="Register_Part4_Plan_Making_option"


        //个人选择页面展示
        const val NEW_LOG_REGISTER_PAGE_PERSONAL_CHOICE_SHOW="Register_Part4_personal_choice"

        //P1 YES CLICK
        const val NEW_LOG_REGISTER_PAGE_PERSONAL_CHOICE_P1_YES="Register_Part4_personal_choice_P1_YES"

        //P1 NO CLICK
        const val NEW_LOG_REGISTER_PAGE_PERSONAL_CHOICE_P1_NO="Register_Part4_personal_choice_P1_NO"


        //P2 YES CLICK
        const val NEW_LOG_REGISTER_PAGE_PERSONAL_CHOICE_P2_YES="Register_Part4_personal_choice_P2_YES"

        //P2 NO CLICK
        const val NEW_LOG_REGISTER_PAGE_PERSONAL_CHOICE_P2_NO="Register_Part4_personal_choice_P2_NO"


        //P3 YES CLICK
        const val NEW_LOG_REGISTER_PAGE_PERSONAL_CHOICE_P3_YES="Register_Part4_personal_choice_P3_YES"

        //P3 NO CLICK
        const val NEW_LOG_REGISTER_PAGE_PERSONAL_CHOICE_P3_NO="Register_Part4_personal_choice_P3_NO"

        //注册Subscribe页面
        const val NEW_LOG_REGISTER_PAGE_REGISTER_SUBSCIRBE_SHOW= "Register_Subscribe"


        //注册后点击Subscribe
        const val NEW_LOG_REGISTER_PAGE_SUBSCRIBE_CLICK= "Subscribe_botton"


        //注册后 点击 注册完成
        const val NEW_LOG_REGISTER_PAGE_REGISTER_FINISH_CLICK="Register_Begin"



        //新订阅弹窗按钮点击
        const val NEW_LOG_REGISTER_PAGE_NEW_SUB_WINDOW_CLICK="New_Sub_botton"


        //新订阅弹窗显示
        const val NEW_LOG_REGISTER_PAGE_NEW_SUB_WINDOW_SHOW="New_Sub_window"



        //新用户优惠点击
        const val NEW_LOG_REGISTER_PAGE_NEW_USER_SUB_OFFER_CLICK="New_User_Sub_Offer"


        //新用户订阅页面显示
        const val NEW_LOG_REGISTER_PAGE_NEW_USER_SUB_SHOW="New_User_Sub"


        //更多价格点击
        const val NEW_LOG_REGISTER_PAGE_NEW_SUB_MORE_CLICK="New_Sub_more_botton"


        //优惠后订阅弹窗显示
        const val NEW_LOG_REGISTER_PAGE_SUBSCRIBE_AFTER_DISCOUNT_SHOW="Subscribe_after_discount_window"


        //更多订阅弹窗显示
        const val NEW_LOG_REGISTER_PAGE_SUB_SUB_MORE_SHOW="Sub_more_window"

        //更多订阅选项点击
        const val NEW_LOG_REGISTER_PAGE_SUB_MORE_OPTION_CLICK="Sub_more_option"

        //礼品订阅弹窗显示
        const val NEW_LOG_REGISTER_PAGE_GIFT_SUB_WINDOW_SHOW="Gift_Sub_window"

        //礼品订阅弹窗按钮点击
        const val NEW_LOG_REGISTER_PAGE_GIFT_SUB_WINDOW_CLICK="Gift_Sub_window_botton"


        //新用户礼品显示
        const val NEW_LOG_REGISTER_PAGE_NEW_USER_GIFT_SHOW="New_User_Gift"

        //新用户礼品订阅按钮点击
        const val NEW_LOG_REGISTER_PAGE_NEW_USER_GIFT_CLICK="New_User_Gift_Sub_Button"

        /**
         * Starts a block whose values all begin with Register_Subscribe followed by a per-step
         * suffix. Year and month differ only in that suffix, so a prefix check on
         * Register_Subscribe would also catch the Spin entries further down.
         */
        const val REGISTER_SUBSCRIBE_YEAR="Register_Subscribe_year"
        /**
         * Month counterpart of the year value above; the two differ only in the final word.
         */
        const val REGISTER_SUBSCRIBE_MONTH="Register_Subscribe_month"
        /**
         * Close identifier for the same page. Its value ends in _close, unlike the continue close
         * below, which ends in _subclose.
         */
        const val REGISTER_SUBSCRIBE_CLOSE="Register_Subscribe_close"

        /**
         * This value is also the prefix of the next two values, so a startsWith check on it
         * matches three constants, not one.
         */
        const val REGISTER_SUBSCRIBE_CONTINUE="Register_Subscribe_continue"

        /**
         * The value is the continue identifier with _sub_success appended.
         */
        const val REGISTER_SUBSCRIBE_CONTINUE_SUB_SUCCESS="Register_Subscribe_continue_sub_success"

        /**
         * The constant name says CONTINUE_CLOSE, but the value ends in continue_subclose, with no
         * underscore between sub and close. Copy the value, not the name.
         */
        const val REGISTER_SUBSCRIBE_CONTINUE_CLOSE="Register_Subscribe_continue_subclose"

        /**
         * Named TAKEBACK_DIALOG, yet the value is just Register_Subscribe_takeback, without the
         * word dialog. The next two constants extend this value with _continue and _refuse.
         */
        const val REGISTER_SUBSCRIBE_TAKEBACK_DIALOG="Register_Subscribe_takeback"
        /**
         * Continue choice for the takeback identifier; the refuse value below is its opposite.
         */
        const val REGISTER_SUBSCRIBE_TAKEBACK_DIALOG_CONTINUE="Register_Subscribe_takeback_continue"

        /**
         * Refuse choice, paired with the continue value above; both keep the lower-case takeback
         * segment.
         */
        const val REGISTER_SUBSCRIBE_TAKEBACK_DIALOG_REFUSE="Register_Subscribe_takeback_refuse"

        /**
         * From here to the end of the block the constant names contain TAKEBACK, but the values
         * drop it and use a capitalised Spin segment instead, as in Register_Subscribe_Spin. A
         * search for takeback in the values will not find them.
         */
        const val REGISTER_SUBSCRIBE_TAKEBACK_SPIN="Register_Subscribe_Spin"

        /**
         * Adds _Sub to the Spin value; the next four constants all build on this
         * Register_Subscribe_Spin_Sub value.
         */
        const val REGISTER_SUBSCRIBE_TAKEBACK_SPIN_SUB="Register_Subscribe_Spin_Sub"

        /**
         * Close identifier for the Spin_Sub step, ending in lower-case _close.
         */
        const val REGISTER_SUBSCRIBE_TAKEBACK_SPIN_SUB_CLOSE="Register_Subscribe_Spin_Sub_close"

        /**
         * The name ends in SUB_ON, but the value ends in _free_on, so the word free appears only
         * in the value. It pairs with the _free_off constant below.
         */
        const val REGISTER_SUBSCRIBE_TAKEBACK_SPIN_SUB_ON="Register_Subscribe_Spin_Sub_free_on"

        /**
         * Off partner of the _free_on value above; the two differ only in the final on/off word.
         */
        const val REGISTER_SUBSCRIBE_TAKEBACK_SPIN_SUB_OFF="Register_Subscribe_Spin_Sub_free_off"

        /**
         * Ends in _continue like REGISTER_SUBSCRIBE_CONTINUE, but the Spin_Sub segment keeps the
         * two values distinct.
         */
        const val REGISTER_SUBSCRIBE_TAKEBACK_SPIN_SUB_CONTINUE="Register_Subscribe_Spin_Sub_continue"




        //图片识别
        const val TOOL_PIC_RECOGNITION="Tool-PicRecognition"

        //同声传译
        const val TOOL_VOICE_TRANSLATOR="Tool-AI-simultaneous-interpretation"


        //AI翻译
        const val TOOL_AI_TRANSLATOR="Tool-AI-translator"


        //导师限制弹窗
        const val TUTOR_LIMIT_DAILOG_SHOW="tutor_limit_dialog_show"
        /**
         * Click partner of the tutor limit show value above. Both values use the lower-case word
         * dialog, followed by show or click.
         */
        const val TUTOR_LIMIT_DAILOG_CLICK="tutor_limit_dialog_click"


        /**
         * Show identifier for the role premium dialog. Here the constant name and the value are
         * the same words, with the value in lower case.
         */
        const val DIALOG_ROLE_PREMIUM_SHOW = "dialog_role_premium_show"
        /**
         * Click partner of the show value above, differing only in the last word, the same
         * show/click pairing used by the tutor limit constants.
         */
        const val DIALOG_ROLE_PREMIUM_CLICK = "dialog_role_premium_click"

    }

}

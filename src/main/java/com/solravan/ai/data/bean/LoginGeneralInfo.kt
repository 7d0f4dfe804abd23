/*
 * Groups profile, language, voice and display settings in one data class whose equality and copy()
 * cover every constructor field; most fields are nullable.
 */
package com.solravan.ai.data.bean

/**
 * voiceStyle, nativeLanguage, learnLanguage and level have no default, so each constructor call
 * must pass them, even as null.
 */
data class LoginGeneralInfo(
    val personality:String = "",
    val voiceRoleInfo: VoiceRoleInfo?=null,
    val voiceStyle:String?,
    var nickname: String? = null,//用户昵称
    var nativeLanguage:String?,
    var learnLanguage:String?,
    var learnIcon: String? = null,
    var level:String?,
    val headerImg:String? = null,
    val headerText:String? = null,
    val headerBgColor:String? = null,
    val theLangFirstRoleInfo: LangFirstRoleInfo?=null,
    val nativeLangFirstRoleInfo: NativeLangFirstRoleInfo?=null,
    val functionDisplay: FunctionDisplay?=null,
    val sex: Int?=null,
    val age: Int?=null,
    val microsoftKey: String?=null,
    val v41GuidePopup: Boolean?=null,
    val convMode:Int?=null,
    val v47GuidePopup: Boolean?=null,
    val dlLangLevel:String? = null,
    val goalType: Int? = null,
    val goalType2: List<Int>? = null
)

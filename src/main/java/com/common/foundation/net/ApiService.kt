/*
 * Describes the app's backend HTTP API as one Retrofit interface, from which Retrofit generates a
 * client whose suspend functions each perform a single request. Input reaches the server as @Query
 * parameters, as typed @Body objects serialized by the configured converter, or as raw OkHttp
 * RequestBody uploads such as audio and files. Every function returns a BaseResponse wrapping that
 * endpoint's payload type. The functions share no state and require no call order among
 * themselves. Date context travels as explicit year, month, day and timeZone arguments, and
 * textToAudioMiniMax takes its whole target through @Url instead of a fixed path.
 */
package com.common.foundation.net

import com.solravan.ai.data.bean.AddStyledTalkInfoReq
import com.solravan.ai.data.bean.AddStyledTalkInfoRsp
import com.solravan.ai.data.bean.AdviceReq
import com.solravan.ai.data.bean.AdviceResp
import com.solravan.ai.data.bean.AllGrammarRsp
import com.solravan.ai.data.bean.AllListenPodRsp
import com.solravan.ai.data.bean.AllPlanRsp
import com.solravan.ai.data.bean.AnalysisReq
import com.solravan.ai.data.bean.AnalysisRes
import com.solravan.ai.data.bean.AppRateReq
import com.solravan.ai.data.bean.AppRateRsp
import com.solravan.ai.data.bean.AppsflyerReq
import com.solravan.ai.data.bean.AudioToTextRes
import com.solravan.ai.data.bean.Banner
import com.solravan.ai.data.bean.BatteryCheckInRsp
import com.solravan.ai.data.bean.BranchInfoReq
import com.solravan.ai.data.bean.ChatAssistantReq
import com.solravan.ai.data.bean.ChatByContextReq
import com.solravan.ai.data.bean.ChatGroupRes
import com.solravan.ai.data.bean.ChatResp
import com.solravan.ai.data.bean.CheckGrammarReq
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.data.bean.CheckInReq
import com.solravan.ai.data.bean.CheckUpdateResult
import com.solravan.ai.data.bean.CheckUserVoiceRoleTypeRsp
import com.solravan.ai.data.bean.ChooseInteresItem
import com.solravan.ai.data.bean.CommParamsNumRsp
import com.solravan.ai.data.bean.CommonRsp
import com.solravan.ai.data.bean.CommonSetRsp
import com.solravan.ai.data.bean.CouponCodeReq
import com.solravan.ai.data.bean.CreateLessonReq
import com.solravan.ai.data.bean.CreateOpenAiVoiceReq
import com.solravan.ai.data.bean.CreateOpenAiVoiceRsp
import com.solravan.ai.data.bean.CreateRolePlayReq
import com.solravan.ai.data.bean.CreateRolePlayRsp
import com.solravan.ai.data.bean.DailyKnowleRsp
import com.solravan.ai.data.bean.DailyLessonPreSentDetail
import com.solravan.ai.data.bean.DailyLessonSentItem
import com.solravan.ai.data.bean.DailyLessonSentList
import com.solravan.ai.data.bean.DailyLessonSentencesRes
import com.solravan.ai.data.bean.DaysStreakRsp
import com.solravan.ai.data.bean.DeleteReq
import com.solravan.ai.data.bean.DeleteUserLessonReq
import com.solravan.ai.data.bean.DeleteUserPracticeReq
import com.solravan.ai.data.bean.DeleteUserPracticeRsp
import com.solravan.ai.data.bean.DifficultyRsp
import com.solravan.ai.data.bean.EarnBatteryRsp
import com.solravan.ai.data.bean.ExpansionTextReq
import com.solravan.ai.data.bean.ExpansionTextRsp
import com.solravan.ai.data.bean.FaqAndHelpListRsp
import com.solravan.ai.data.bean.FavoriteLessonReq
import com.solravan.ai.data.bean.Feedback
import com.solravan.ai.data.bean.FollowMediaReq
import com.solravan.ai.data.bean.FreeQuota
import com.solravan.ai.data.bean.GeneralAiContentRsp
import com.solravan.ai.data.bean.GetPictureByGalleryRsp
import com.solravan.ai.data.bean.GetReminderRsp
import com.solravan.ai.data.bean.GetWordInPicturesReq
import com.solravan.ai.data.bean.GoogleAuthLoginReq
import com.solravan.ai.data.bean.GoogleLoginTokenReq
import com.solravan.ai.data.bean.GrammarLessonInfoRsp
import com.solravan.ai.data.bean.HelpItem
import com.solravan.ai.data.bean.HintsRsp
import com.solravan.ai.data.bean.HiraganaRomajiReq
import com.solravan.ai.data.bean.HiraganaRomajiRsp
import com.solravan.ai.data.bean.HistoryLessonNewItem
import com.solravan.ai.data.bean.InviteCodeReq
import com.solravan.ai.data.bean.InviteCodeRsp
import com.solravan.ai.data.bean.InviteFriendInfoReq
import com.solravan.ai.data.bean.InviteFriendResultRsp
import com.solravan.ai.data.bean.InvitedFriendUCTTNumRsp
import com.solravan.ai.data.bean.LearnLanguageLevelRes
import com.solravan.ai.data.bean.LearnLanguageRes
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.data.bean.LessonLevel
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.bean.LessonPackagePlanRsp
import com.solravan.ai.data.bean.LessonPlanDetailRsp
import com.solravan.ai.data.bean.LessonReviewRsp
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.LettersResp
import com.solravan.ai.data.bean.LoginGeneralInfo
import com.solravan.ai.data.bean.LoginReq
import com.solravan.ai.data.bean.LoginRes
import com.solravan.ai.data.bean.MarkWordSentenceReq
import com.solravan.ai.data.bean.MarkWordSentenceRsp
import com.solravan.ai.data.bean.MessageReq
import com.solravan.ai.data.bean.MessageResp
import com.solravan.ai.data.bean.MinimaxTextToAudioReq
import com.solravan.ai.data.bean.MinimaxTextToAudioRsp
import com.solravan.ai.data.bean.NativeLanguage2
import com.solravan.ai.data.bean.NewLessonPackagePlanRsp
import com.solravan.ai.data.bean.OpenAiVoiceIconRsp
import com.solravan.ai.data.bean.OpenAiVoiceInfoRsp
import com.solravan.ai.data.bean.OrderCheckOrRestoreReq
import com.solravan.ai.data.bean.OrderCheckOrRestoreRsp
import com.solravan.ai.data.bean.PersonPlanDetailRsp
import com.solravan.ai.data.bean.PhoneticSymbolReq
import com.solravan.ai.data.bean.PhoneticSymbolRsp
import com.solravan.ai.data.bean.PictureChatStatusRsp
import com.solravan.ai.data.bean.PicturesWordItem
import com.solravan.ai.data.bean.PodLessonInfoRsp
import com.solravan.ai.data.bean.PodQuestionRsp
import com.solravan.ai.data.bean.PracticeHistoryItem
import com.solravan.ai.data.bean.PracticeRecordItem
import com.solravan.ai.data.bean.PreloadResourceRsp
import com.solravan.ai.data.bean.PreparationExamplesRsp
import com.solravan.ai.data.bean.PromptReq
import com.solravan.ai.data.bean.PronunciationNumReq
import com.solravan.ai.data.bean.PronunciationNumRsp
import com.solravan.ai.data.bean.PurchaseListInfo
import com.solravan.ai.data.bean.PurchaseNote
import com.solravan.ai.data.bean.PurchasePremiumInfo
import com.solravan.ai.data.bean.QuickWordReq
import com.solravan.ai.data.bean.QuickWordRsp
import com.solravan.ai.data.bean.RandomPracticeRsp
import com.solravan.ai.data.bean.RedeemCodeReq
import com.solravan.ai.data.bean.RedeemCodeRsp
import com.solravan.ai.data.bean.RefreshTokenReq
import com.solravan.ai.data.bean.RefreshTokenResp
import com.solravan.ai.data.bean.RegisterReq
import com.solravan.ai.data.bean.RemoveOpenAiVoiceReq
import com.solravan.ai.data.bean.RemoveOpenAiVoiceRsp
import com.solravan.ai.data.bean.ReportProblemReq
import com.solravan.ai.data.bean.ResetChatStatusReq
import com.solravan.ai.data.bean.ResetChatStatusRsp
import com.solravan.ai.data.bean.ResetPasswordReq
import com.solravan.ai.data.bean.RolePlay
import com.solravan.ai.data.bean.RolePlayCategorysItem
import com.solravan.ai.data.bean.RolePlayChatDeleteReq
import com.solravan.ai.data.bean.RolePlayDeleteReq
import com.solravan.ai.data.bean.RolePlayDeleteRsp
import com.solravan.ai.data.bean.RolePlayFavoriteReq
import com.solravan.ai.data.bean.RolePlayFavoriteRsp
import com.solravan.ai.data.bean.RolePlayHistoryItem
import com.solravan.ai.data.bean.RolePlayInfo
import com.solravan.ai.data.bean.RolePlayItem
import com.solravan.ai.data.bean.RolePlayRandomReq
import com.solravan.ai.data.bean.RolePlayRandomRes
import com.solravan.ai.data.bean.RolePlayReq
import com.solravan.ai.data.bean.SavePronuncScoreInfoReq
import com.solravan.ai.data.bean.SceneTopic
import com.solravan.ai.data.bean.SetGrammarForDLReq
import com.solravan.ai.data.bean.SetReminderReq
import com.solravan.ai.data.bean.SetReminderRsp
import com.solravan.ai.data.bean.SetUmrEvalReq
import com.solravan.ai.data.bean.SetUmrEvalRsp
import com.solravan.ai.data.bean.SetUserLessonStudyPlanReq
import com.solravan.ai.data.bean.SetUserLessonStudyPlanRsp
import com.solravan.ai.data.bean.SetUserRankStatusReq
import com.solravan.ai.data.bean.SetUserRankUpDownReq
import com.solravan.ai.data.bean.SmartAdvisorReq
import com.solravan.ai.data.bean.SmartAdvisorRsp
import com.solravan.ai.data.bean.StandardLessonPackageListRsp
import com.solravan.ai.data.bean.StartPlanReq
import com.solravan.ai.data.bean.StreakDay
import com.solravan.ai.data.bean.StreakGeneralInfo
import com.solravan.ai.data.bean.StreakPanelInfo
import com.solravan.ai.data.bean.StudyUnit
import com.solravan.ai.data.bean.StyledTalkAiWriteRsp
import com.solravan.ai.data.bean.StyledTalkInfoRsp
import com.solravan.ai.data.bean.SubmitClientTalkTimeReq
import com.solravan.ai.data.bean.SubmitInteresReq
import com.solravan.ai.data.bean.SubmitInteresRsp
import com.solravan.ai.data.bean.SubmitResult
import com.solravan.ai.data.bean.SubscribeQueryResult
import com.solravan.ai.data.bean.SubscribeResult
import com.solravan.ai.data.bean.TalkAboutCategorysItem
import com.solravan.ai.data.bean.TalkAboutItem
import com.solravan.ai.data.bean.TaskStudyInfoReq
import com.solravan.ai.data.bean.TaskStudyInfoRsp
import com.solravan.ai.data.bean.TextToAudioNewReq
import com.solravan.ai.data.bean.TextToAudioNewRsp
import com.solravan.ai.data.bean.TextToAudioReq
import com.solravan.ai.data.bean.TextToAudioRes
import com.solravan.ai.data.bean.TopicDetail
import com.solravan.ai.data.bean.TranslateNewRsp
import com.solravan.ai.data.bean.TranslateTextNewReq
import com.solravan.ai.data.bean.TranslateTextReq
import com.solravan.ai.data.bean.TutorHistoryDeleteRsp
import com.solravan.ai.data.bean.TutorMenuItem
import com.solravan.ai.data.bean.TutorNumRsp
import com.solravan.ai.data.bean.TutorRecordMessageHistoryItem
import com.solravan.ai.data.bean.TutorSessionHistoryItem
import com.solravan.ai.data.bean.TutorSessionIdReq
import com.solravan.ai.data.bean.TutorSessionIdRsp
import com.solravan.ai.data.bean.TutorSpeechRsp
import com.solravan.ai.data.bean.TutorVoiceNameReq
import com.solravan.ai.data.bean.UCLAllPlanListRsp
import com.solravan.ai.data.bean.UCLCreateHistoryRsp
import com.solravan.ai.data.bean.UCLDisplayLabelInfo
import com.solravan.ai.data.bean.UdlmdHistoryMessageReq
import com.solravan.ai.data.bean.UpdateUserSexAgeReq
import com.solravan.ai.data.bean.UpdateUserSexAgeRsp
import com.solravan.ai.data.bean.UpdateUserVoiceTranslationReq
import com.solravan.ai.data.bean.UploadAudioRes
import com.solravan.ai.data.bean.UserCustomLessonInfo
import com.solravan.ai.data.bean.UserCustomLessonsHistoryRsp
import com.solravan.ai.data.bean.UserExpReq
import com.solravan.ai.data.bean.UserExpRsp
import com.solravan.ai.data.bean.UserInfoReq
import com.solravan.ai.data.bean.UserLeagueStatusRsp
import com.solravan.ai.data.bean.UserRankingListRsp
import com.solravan.ai.data.bean.UserRateReq
import com.solravan.ai.data.bean.UserTalkTimes
import com.solravan.ai.data.bean.UserWordLinesRsp
import com.solravan.ai.data.bean.VPSDRecordReq
import com.solravan.ai.data.bean.VPSDRecordRsp
import com.solravan.ai.data.bean.VPSDScoreReq
import com.solravan.ai.data.bean.VerifyReq
import com.solravan.ai.data.bean.VoiceRecognizeRet
import com.solravan.ai.data.bean.VoiceRoleReq
import com.solravan.ai.data.bean.VoiceRoleRsp
import com.solravan.ai.data.bean.VoiceToTextRes
import com.solravan.ai.data.bean.VoiceTranslationItem
import com.solravan.ai.data.bean.Vote
import com.solravan.ai.data.bean.VoteReq
import com.solravan.ai.data.bean.WordEvaluateReq
import com.solravan.ai.feature.home.Explore
import com.solravan.ai.feature.home.topic.LikeListReq
import com.solravan.ai.feature.home.topic.LikeReq
import com.solravan.ai.feature.home.topic.Result

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    /**
     * Sends a GET to the disabledUser path with no query and no body, so every call sends an
     * identical request. The payload is declared as Unit, which leaves callers only the
     * BaseResponse wrapper to act on. The path is relative and shares the api/third/v1 prefix with
     * googleGetAccessToken, googleAuthLogin and googleGetCode. Of these, only googleAuthLogin adds
     * a per-call accessKey header.
     */
    @GET("api/third/v1/disabledUser")
    suspend fun disableUser(): BaseResponse<Unit>

    /**
     * generalContent
     */
    @GET("/api/aiTopic/generalContent")
    suspend fun generalContent(@Query("type") type: Int): BaseResponse<GeneralAiContentRsp>

    /**
     * generalStyledTalkVoiceVibe
     */
    @GET("/api/aiTopic/generalStyledTalkVoiceVibe")
    suspend fun generalStyledTalkVoiceVibe(@Query("type") type: Int): BaseResponse<StyledTalkAiWriteRsp>

    /**
     * login
     */
    @POST("api/user/login")
    suspend fun login(@Body req: LoginReq): BaseResponse<LoginRes>

    /**
     * signup
     */
    @POST("api/user/signup")
    suspend fun signup(@Body req: RegisterReq): BaseResponse<Unit>

    /**
     * refreshToken
     */
    @POST("/api/user/refreshToken")
    suspend fun refreshToken(@Body tokenReq: RefreshTokenReq): BaseResponse<RefreshTokenResp>

    /**
     * deleteUserPracticeWS
     */
    @POST("/api/user/deleteUserPracticeWS")
    suspend fun deleteUserPracticeWS(@Body requestBody: DeleteUserPracticeReq): BaseResponse<DeleteUserPracticeRsp>

    /**
     * anonymousLetsGo
     */
    @GET("/api/user/anonymousLetsGo")
    suspend fun anonymousLetsGo(@Query("anonymousKey") anonymousKey: Long?): BaseResponse<LoginRes>

    /**
     * bindUser
     */
    @POST("/api/user/bindUser")
    suspend fun bindUser(@Body requestBody: LoginReq): BaseResponse<LoginRes>

    /**
     * logout
     */
    @GET("api/user/logout")
    suspend fun logout(@Query("token") token: String): BaseResponse<Unit>

    /**
     * resetPassword
     */
    @POST("/api/user/resetPassword")
    suspend fun resetPassword(@Body req: ResetPasswordReq): BaseResponse<Unit>

    /**
     * sendEmailVerifyCode
     */
    @POST("api/user/sendEmailVerifyCode")
    suspend fun sendEmailVerifyCode(@Body req: LoginReq): BaseResponse<Boolean>

    /**
     * checkEmailVerifyCode
     */
    @POST("api/user/checkEmailVerifyCode")
    suspend fun checkEmailVerifyCode(@Body req: VerifyReq): BaseResponse<Unit>


    /**
     *对话
     */
    @POST("api/transform/v1.3/dealWithScene")
    suspend fun chatAssistant(@Body req: ChatAssistantReq): BaseResponse<HintsRsp>

    /**
     *储存Prompt消息
     */
    @POST("api/aiTopic/v1.3/prompt")
    suspend fun prompt(@Body req: PromptReq): BaseResponse<MessageResp>

    /**
     *chatByContext
     */
    @POST("api/aiTopic/v1.3/chatByContext")
    suspend fun chatByContext(@Body req: ChatByContextReq): BaseResponse<ChatResp>

    /**
     *获取我的探索初始化数据
     */
    @GET("api/aiTopic/v1/getExplorationList")
    suspend fun getExplorationList(@Query("practice") practice: Int): BaseResponse<List<Explore>>

    /**
     *删除消息
     */
    @POST("api/chatMessage/v1.3/deleteMessage")
    suspend fun deleteMessage(@Body req: MessageReq): BaseResponse<Int>

    /**
     *checkGrammar
     */
    @POST("api/transform/v1/checkGrammar")
    suspend fun checkGrammar(@Body req: CheckGrammarReq): BaseResponse<CheckGrammarRes>

    /**
     *simpleCheckGrammar
     */
    @POST("api/transform/v1/simpleCheckGrammar")
    suspend fun simpleCheckGrammar(@Body req: CheckGrammarReq): BaseResponse<CheckGrammarRes>

    /**
     *searchEmoji
     */
    @GET("api/transform/v1/searchEmoji")
    suspend fun searchEmoji(@Query("keywords") keywords: String): BaseResponse<String>

    /**
     *audioToText
     */
    @POST("api/transform/v1/audioToText")
    suspend fun audioToText(@Query("year") year: Int, @Query("month") month: Int, @Query("day") day: Int, @Query("timeZone") timeZone: String, @Query("chatType") chatType: Int? = null, @Query("dlId") dlId: Long? = null, @Query("unrptId") unrptId: Long? = null, @Query("uclId") uclId: Long? = null, @Query("udlmdId") udlmdId: Long? = null, @Body requestBody: RequestBody): BaseResponse<AudioToTextRes>

    /**
     *audioToText
     */
    @POST("api/transform/v1/audioToText")
    suspend fun audioToTextByQuery(@Query("translateType") translateType: String, @Query("sourceLang") sourceLang: String, @Query("targetLang") targetLang: String, @Query("voiceRegion") voiceRegion: String?, @Query("timeZone") timeZone: String, @Query("year") year: Int, @Query("month") month: Int, @Query("day") day: Int, @Body requestBody: RequestBody): BaseResponse<VoiceToTextRes>

    /**
     *voiceRecognize
     */
    @POST("/api/transform/v1/voiceRecognize")
    suspend fun voiceRecognize(@Body requestBody: RequestBody): BaseResponse<VoiceRecognizeRet>

    /**
     *voiceRecognizeByUrl
     */
    @POST("/api/transform/v1/voiceRecognizeByUrl")
    suspend fun voiceRecognizeByUrl(@Body requestBody: WordEvaluateReq): BaseResponse<VoiceRecognizeRet>

    /**
     *uploadFile
     */
    @POST("/api/common/v1/uploadFile")
    suspend fun uploadFile(@Body requestBody: RequestBody): BaseResponse<UploadAudioRes>

    /**
     *uploadMp3File
     */
    @POST("/api/transform/uploadMp3File")
    suspend fun uploadMp3File(@Body requestBody: RequestBody): BaseResponse<UploadAudioRes>

    /**
     *translateText
     */
    @POST("api/transform/v1.3/translateText")
    suspend fun translateText(@Body req: TranslateTextReq): BaseResponse<String>

    /**
     *getPhoneticSymbol
     */
    @GET("api/transform/v1/getPhoneticSymbol")
    suspend fun getPhoneticSymbol(@Query("word") word: String): BaseResponse<String>

    /**
     *textToAudio
     */
    @POST("api/transform/v1/textToAudio")
    suspend fun textToAudio(@Body req: TextToAudioReq): BaseResponse<TextToAudioRes>

    /**
     * textToAudioByOpenai
     */
    @POST("/api/transform/textToAudioByOpenai")
    suspend fun textToAudioByOpenai(@Body req: TextToAudioReq): BaseResponse<TextToAudioRes>

    /**
     * textToAudio
     */
    @POST("/api/transform/v1.3/textToAudio")
    suspend fun textToAudioV13(@Body requestBody: TextToAudioNewReq): BaseResponse<TextToAudioNewRsp>

    /**
     * getAccessToken
     */
    @POST("api/third/v1/getAccessToken")
    suspend fun googleGetAccessToken(@Body googleLoginTokenReq: GoogleLoginTokenReq): BaseResponse<String>

    /**
     * authLogin
     */
    @POST("api/third/v1/authLogin")
    suspend fun googleAuthLogin(@Header("accessKey") phoneAccessToken: String, @Body req: GoogleAuthLoginReq): BaseResponse<LoginRes>

    /**
     * googleGetCode
     */
    @GET("api/third/v1/googleGetCode")
    suspend fun googleGetCode(): BaseResponse<String>

    /**
     * getLearnLanguageList
     */
    @GET("api/base/v1.3/getLearnLanguageList")
    suspend fun getLearnLanguageList(): BaseResponse<LearnLanguageRes>

    /**
     *getLearnLanguageLevelList
     */
    @GET("api/base/v1.3/getLearnLanguageLevelList")
    suspend fun getLearnLanguageLevelList(@Query("language") language: String): BaseResponse<LearnLanguageLevelRes>

    /**
     * getNativeLanguageList
     */
    @GET("api/base/v1.3/getNativeLanguageList")
    suspend fun getNativeLanguageList(): BaseResponse<List<NativeLanguage2>>

    /**
     * Fetches the LessonLevel list with no parameters, using the absolute /api/lesson prefix
     * shared by the other lesson endpoints. In this interface, getLessonList and
     * getTrailLessonDetail take an Int lessonLevel query, and getLessonDetail and getLessonWords
     * take an Int lessonId. Lesson content is therefore requested by plain integers that callers
     * must supply themselves. If this list comes back empty, nothing here offers another source of
     * level values.
     */
    @GET("/api/lesson/getLessonLevelList")
    suspend fun getLessonLevelList(): BaseResponse<List<LessonLevel>>

    /**
     * getDifficultys
     */
    @GET("/api/lesson/getDifficultys")
    suspend fun getDifficultys(): BaseResponse<DifficultyRsp>

    /**
     * getAllPlanList
     */
    @GET("/api/lesson/getAllPlanList")
    suspend fun getAllPlanList(@Query("difficulty") difficulty: Int): BaseResponse<AllPlanRsp>

    /**
     *getLessonTrialClass
     */
    @GET("/api/lesson/getLessonTrialClass")
    suspend fun getTrailLessonDetail(@Query("lessonLevel") lessonLevel: Int): BaseResponse<Lesson>

    /**
     * learnAboutWord
     */
    @GET("api/transform/v1/learnAboutWord")
    suspend fun learnAboutWord(@Query("word") wordReq: String): BaseResponse<String>

    /**
     *getVoteList
     */
    @GET("api/vote/v1.3/getVoteList")
    suspend fun getVoteList(@Query("type") type: Int): BaseResponse<List<Vote>>

    /**
     *投票
     */
    @POST("api/vote/v1.3/submitVoteSelect")
    suspend fun submitVote(@Body req: VoteReq): BaseResponse<Unit>

    /**
     *字母列表
     */
    @GET("/api/lesson/getLessonVocabularyAndSentences")
    suspend fun getLessonWords(@Query("lessonId") lessonId: Int): BaseResponse<LettersResp>

    /**
     *getAllPlanListForPod
     */
    @GET("/api/lesson/getAllPlanListForPod")
    suspend fun getAllPlanListForPod(@Query("difficulty") difficulty: Int): BaseResponse<AllListenPodRsp>

    /**
     *getAllPlanListForGrammar
     */
    @GET("/api/lesson/getAllPlanListForGrammar")
    suspend fun getAllPlanListForGrammar(@Query("difficulty") difficulty: Int): BaseResponse<AllGrammarRsp>

    /**
     * userRank/getAlliancePopupInfo
     */
    @GET("/api/userRank/getAlliancePopupInfo")
    suspend fun getAlliancePopupInfo(@Query("year") year: Int, @Query("month") month: Int, @Query("day") day: Int, @Query("timeZone") timeZone: String): BaseResponse<UserLeagueStatusRsp>

    /**
     * getConsecutiveWinsPopupInfo
     */
    @GET("/api/user/getConsecutiveWinsPopupInfo")
    suspend fun getConsecutiveWinsPopupInfo(@Query("year") year: Int, @Query("month") month: Int, @Query("day") day: Int, @Query("timeZone") timeZone: String?): BaseResponse<DaysStreakRsp>

    /**
     * userRank/addUserExpAbove90
     */
    @POST("/api/userRank/addUserExpAbove90")
    suspend fun addUserExpAbove(@Body requestBody: UserExpReq): BaseResponse<UserExpRsp>

    /**
     * setUserRankingPopup  set userRank popup
     */
    @POST("/api/userRank/setUserRankingPopup")
    suspend fun setUserRankingPopup(@Body requestBody: SetUserRankStatusReq): BaseResponse<CommonSetRsp>

    /**
     * setAppRateRequiredInfo  用户评分记录
     */
    @POST("/api/user/setAppRateRequiredInfo")
    suspend fun setAppRateRequiredInfo(@Body req: AppRateReq): BaseResponse<Boolean>

    /**
     * getAppRateRequiredInfo  用户评分记录
     */
    @GET("/api/user/getAppRateRequiredInfo")
    suspend fun getAppRateRequiredInfo(): BaseResponse<AppRateRsp>

    /**
     * setUserRankingUpOrDown
     */
    @POST("/api/userRank/setUserRankingUpOrDown")
    suspend fun setUserRankingUpOrDown(@Body requestBody: SetUserRankUpDownReq): BaseResponse<CommonSetRsp>

    /**
     * getRandomRolePlay
     */
    @GET("/api/rolePlay/getRandomRolePlay")
    suspend fun getRandomRolePlay(@Query("rrpPageSize") size: Int): BaseResponse<List<RolePlay>>

    /**
     * addUserRolePlay
     */
    @POST("/api/userRolePlay/addUserRolePlay")
    suspend fun addRolePlay(@Body rolePlayReq: RolePlayReq): BaseResponse<RolePlayInfo>

    /**
     * deleteUserRolePlay
     */
    @POST("/api/userRolePlay/deleteUserRolePlay")
    suspend fun deleteRolePlay(@Body deleteReq: DeleteReq): BaseResponse<Any>

    /**
     * getRolePlayList
     */
    @GET("/api/userRolePlay/getUserRolePlayList")
    suspend fun getRolePlayList(): BaseResponse<List<RolePlay>>

    /**
     * wordLookup
     */
    @POST("/api/transform/wordLookup")
    suspend fun wordLookup(@Body requestBody: ExpansionTextReq): BaseResponse<ExpansionTextRsp>

    /**
     * quickWordLookup
     */
    @POST("/api/transform/quickWordLookup")
    suspend fun quickWordLookup(@Body requestBody: QuickWordReq): BaseResponse<QuickWordRsp>

    /**
     * translateText
     */
    @POST("/api/transform/translateText")
    suspend fun expansionTranslateText(@Body requestBody: ExpansionTextReq): BaseResponse<ExpansionTextRsp>

    /**
     * getPhoneticSymbolList
     */
    @POST("/api/common/getPhoneticSymbolList")
    suspend fun getPhoneticSymbolList(@Body requestBody: PhoneticSymbolReq): BaseResponse<List<PhoneticSymbolRsp>>

    /**
     * markWordSentence
     */
    @POST("/api/user/markWordSentence")
    suspend fun markWordSentence(@Body requestBody: MarkWordSentenceReq): BaseResponse<MarkWordSentenceRsp>

    /**
     * getFaqAndHelpList
     */
    @GET("/api/helpcenter/getFaqAndHelpList")
    suspend fun getFaqAndHelpList(): BaseResponse<FaqAndHelpListRsp>

    /**
     * getHelpList
     */
    @GET("/api/helpcenter/getHelpList")
    suspend fun getHelpList(): BaseResponse<List<HelpItem>>

    /**
     * manage/saveClientException
     */
    @POST("/api/manage/v1/saveClientException")
    suspend fun postClientException(@Body requestBody: RequestBody): BaseResponse<Unit>

    /**
     * submitAppFlyerInfo
     */
    @POST("/api/manage/submitAppFlyerInfo")
    suspend fun submitAppFlyerInfo(@Body requestBody: AppsflyerReq): BaseResponse<Any>

    /**
     * setHardwareOrBranch
     */
    @POST("/api/log/setHardwareOrBranch")
    suspend fun setHardwareOrBranch(@Body requestBody: BranchInfoReq): BaseResponse<Boolean>

    /**
     * getPictureChatStatus
     */
    @GET("/api/user/getPictureChatStatus")
    suspend fun getPictureChatStatus(@Query("type") type: String): BaseResponse<PictureChatStatusRsp>

    /**
     * getPictureByGallery
     */
    @GET("/api/user/getPictureByGallery")
    suspend fun getPictureByGallery(): BaseResponse<GetPictureByGalleryRsp>

    /**
     * getWordInPictures
     */
    @POST("/api/aiTopic/getWordInPictures")
    suspend fun getWordInPictures(@Body requestBody: GetWordInPicturesReq): BaseResponse<List<PicturesWordItem>>

    /**
     * resetChatStatus
     */
    @POST("/api/aiTopic/resetChatStatus")
    suspend fun resetChatStatus(@Body requestBody: ResetChatStatusReq): BaseResponse<ResetChatStatusRsp>

    /**
     * setUmrEval
     */
    @POST("/api/aiTopic/setUmrEval")
    suspend fun setUmrEval(@Body req: SetUmrEvalReq): BaseResponse<SetUmrEvalRsp>

    /**
     * 翻译日语假名为罗马音
     */
    @POST("/api/transform/getHiraganaRomaji")
    suspend fun getHiraganaRomaji(@Body requestBody: HiraganaRomajiReq): BaseResponse<HiraganaRomajiRsp>

    /**
     * getPreloadResource
     */
    @GET("/api/common/getPreloadResource")
    suspend fun getPreloadResource(@Query("language") language: String): BaseResponse<PreloadResourceRsp>

    /**
     * translateTextNew
     */
    @POST("/api/transform/translateTextNew")
    suspend fun translateTextNew(@Body requestBody: TranslateTextNewReq): BaseResponse<TranslateNewRsp>

    /**
     * translateTextMore
     */
    @POST("/api/transform/translateTextMore")
    suspend fun translateTextMore(@Body requestBody: AnalysisReq): BaseResponse<AnalysisRes>

    /**
     * updateUserVoiceTranslation
     */
    @POST("/api/user/updateUserVoiceTranslation")
    suspend fun updateUserVoiceTranslation(@Body requestBody: UpdateUserVoiceTranslationReq): BaseResponse<Any>

    /**
     * getUserVoiceTranslationList
     */
    @GET("/api/user/getUserVoiceTranslationList")
    suspend fun getUserVoiceTranslationList(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): BaseResponse<List<VoiceTranslationItem>>

    /**
     * deleteAllUserVoiceTranslation
     */
    @POST("/api/user/deleteAllUserVoiceTranslation")
    suspend fun deleteAllUserVoiceTranslation(): BaseResponse<Any>

    /**
     * refreshUserSubscribe
     */
    @GET("/api/user/v1.4/refreshUserSubscribe")
    suspend fun getSubscribe(): BaseResponse<SubscribeQueryResult>

    /**
     * getAndUpdateFreeQuota
     */
    @POST("/api/user/v1.4/getAndUpdateFreeQuota")
    suspend fun getAndUpdateFreeQuota(): BaseResponse<FreeQuota>

    /**
     * productList
     */
    @GET("/api/payment/v1.4/getPayStyle")
    suspend fun productList(): BaseResponse<PurchaseListInfo>

    /**
     * subscribe
     */
    @POST("/api/payment/v1.4/googlePayFrontendNotify")
    suspend fun subscribe(@Body purchaseNote: PurchaseNote): BaseResponse<SubscribeResult>

    /**
     * exchangeCDKey
     */
    @POST("/api/payment/v1.4/exchangeCDKey")
    suspend fun redeemCode(@Body redeemCodeReq: RedeemCodeReq): BaseResponse<RedeemCodeRsp>

    /**
     * exchangePCode
     */
    @POST("/api/payment/exchangePCode")
    suspend fun couponCode(@Body couponCodeReq: CouponCodeReq): BaseResponse<Boolean>

    /**
     * 提交反馈
     */
    @POST("/api/user/v1.5/submitFeedback")
    suspend fun submitFeedback(@Body feedback: Feedback): BaseResponse<SubmitResult>

    /**
     * getMyCollection
     */
    @POST("/api/userCollect/v1/getMyCollection")
    suspend fun getCollectionList(@Body likeListReq: LikeListReq): BaseResponse<List<Letters>>

    /**
     * 查询是否收藏过
     */
    @GET("/api/userCollect/v1/checkWordStatus")
    suspend fun isCollected(@Query("word") word: String, @Query("md5") md5: String): BaseResponse<Boolean>

    /**
     * 收藏接口
     */
    @POST("/api/userCollect/v1.3/collectContent")
    suspend fun like(@Body req: LikeReq): BaseResponse<Result>

    /**
     * getHobbiesInterestsList
     */
    @GET("/api/thi/getHobbiesInterestsList")
    suspend fun getHobbiesInterestsList(@Query("nativeLanguage") nativeLanguage: String): BaseResponse<List<ChooseInteresItem>>

    /**
     * submitHobbiesInterestsSelect
     */
    @POST("/api/thi/submitHobbiesInterestsSelect")
    suspend fun submitHobbiesInterestsSelect(@Body requestBody: SubmitInteresReq): BaseResponse<SubmitInteresRsp>

    /**
     * getDailyLessonSEList 每日准备tab
     */
    @GET("/api/dailyLesson/getDailyLessonSEList")
    suspend fun getDailyLessonSEList(@Query("dataType") dataType: Int?, @Query("dlId") dlId: Long): BaseResponse<PreparationExamplesRsp>

    /**
     * getDailyLessonKPList
     */
    @GET("/api/dailyLesson/getDailyLessonKPList")
    suspend fun getDailyLessonKPList(@Query("dlId") dlId: Long): BaseResponse<DailyKnowleRsp>

    /**
     * getDailyLessonPreparationSubitem 每日准备tab
     */
    @GET("/api/dailyLesson/getDailyLessonPreparationSubitem")
    suspend fun getDailyLessonPreparationList(@Query("dlId") dlId: Long): BaseResponse<List<String>>

    /**
     * getDailyLessonSentList 每日学习tab
     */
    @GET("/api/dailyLesson/getDailyLessonSentList")
    suspend fun getDailyLessonSentList(@Query("dlId") dlId: Long): BaseResponse<List<DailyLessonSentList>>

    /**
     * getUserWSHistoryList Word&Sentence
     */
    @GET("/api/user/getUserWSHistoryList")
    suspend fun getUserWSHistoryList(@Query("type") type: String, @Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): BaseResponse<List<PracticeHistoryItem>>

    /**
     * getUserWSHistoryRecord Word&Sentence
     */
    @GET("/api/user/getUserWSHistoryRecord")
    suspend fun getUserWSHistoryRecord(@Query("taskId") taskId: String): BaseResponse<List<PracticeRecordItem>>

    /**
     * getUserPracticeWSList
     */
    @GET("/api/user/getUserPracticeWSList")
    suspend fun getUserPracticeWSList(@Query("type") type: String, @Query("usrId") usrId: Long? = null, @Query("pageSize") pageSize: Int): BaseResponse<UserWordLinesRsp>

    /**
     * startUserRandomWSList 开始随机word sentence
     */
    @GET("/api/user/startUserRandomWSList")
    suspend fun startUserRandomWSList(@Query("actionType") actionType: String): BaseResponse<RandomPracticeRsp>

    /**
     * getUserRandomWSList 随机word sentence
     */
    @GET("/api/user/getUserRandomWSList")
    suspend fun getUserRandomWSList(@Query("taskId") taskId: String): BaseResponse<DailyLessonPreSentDetail>

    /**
     * getDailyLessonSentences 每日学习tab
     */
    @GET("/api/dailyLesson/getDailyLessonSentences")
    suspend fun getDailyLessonSentences(@Query("dlId") dailyLessonId: Int): BaseResponse<DailyLessonSentencesRes>

    /**
     * getTestPreparationList
     */
    @GET("/api/aiTopic/getExamPracticeList")
    suspend fun getTestPreparationList(@Query("practice") practice: String? = null): BaseResponse<List<Explore>>

    /**
     * getGrammarLessonInfo 语法
     */
    @GET("/api/dailyLesson/getGrammarLessonInfo")
    suspend fun getGrammarLessonInfo(@Query("dlId") dlId: Long): BaseResponse<GrammarLessonInfoRsp>

    /**
     * getPodLessonInfo 聆听
     */
    @GET("/api/dailyLesson/getPodLessonInfo")
    suspend fun getPodLessonInfo(@Query("dlId") dlId: Long): BaseResponse<PodLessonInfoRsp>

    /**
     * getPodQuestionList 聆听
     */
    @GET("/api/dailyLesson/getPodQuestionList")
    suspend fun getPodQuestionList(@Query("dlId") dlId: Long): BaseResponse<PodQuestionRsp>

    /**
     * getTopicDetail
     */
    @GET("api/aiTopic/v1/getTopicSceneItem")
    suspend fun getTopicDetail(@Query("id") id: Int): BaseResponse<TopicDetail>

    /**
     * getTopicDetail
     */
    @GET("api/aiTopic/v1/getTopicSceneItem")
    suspend fun getTopicDetail2(@Query("id") id: Int): BaseResponse<TopicDetail>

    /**
     * getSceneTopicTypeBaseList
     */
    @GET("api/aiTopic/v1/getSceneTopicTypeBaseList")
    suspend fun getSceneTopic(): BaseResponse<Array<SceneTopic>>

    /**
     * 付款后检查api
     */
    @POST("/api/payment/googlePayOrderCheckAndRestore")
    suspend fun googlePayOrderCheckAndRestore(@Body requestBody: OrderCheckOrRestoreReq): BaseResponse<OrderCheckOrRestoreRsp>


    /**
     * getRandomNewRolePlay
     */
    @POST("/api/nrp/getRandomNewRolePlay")
    suspend fun getRandomNewRolePlay(@Body requestBody: RolePlayRandomReq): BaseResponse<RolePlayRandomRes>

    /**
     * getUNRPHistoryList
     */
    @GET("/api/unrp/getUNRPHistoryList")
    suspend fun getUNRPHistoryList(@Query("currentPageNum") currentPageNum: Int): BaseResponse<List<RolePlayHistoryItem>>

    /**
     * savePronuncScoreInfo
     */
    @POST("/api/transform/savePronuncScoreInfo")
    suspend fun savePronuncScoreInfo(@Body requestBody: SavePronuncScoreInfoReq): BaseResponse<Any>

    /**
     * deleteUNRPHistoryList
     */
    @POST("/api/unrp/deleteUNRPHistoryList")
    suspend fun deleteUNRPHistoryList(@Body requestBody: RolePlayChatDeleteReq): BaseResponse<RolePlayDeleteRsp>

    /**
     * getNRPSPCategorys
     */
    @GET("/api/unrp/getNRPSPCategorys")
    suspend fun getNRPSPCategorys(): BaseResponse<List<RolePlayCategorysItem>>

    /**
     * getNRPSPRecommends
     */
    @GET("/api/unrp/getNRPSPRecommends")
    suspend fun getNRPSPRecommends(): BaseResponse<List<RolePlayItem>>

    /**
     * getNRPSPOthers
     */
    @GET("/api/unrp/getNRPSPOthers")
    suspend fun getNRPSPOthers(@Query("categoryId") categoryId: Int): BaseResponse<List<RolePlayItem>>

    /**
     * getUserNewRolePlayTempls
     */
    @GET("/api/unrp/getUserNewRolePlayTempls")
    suspend fun getUserNewRolePlayTempls(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): BaseResponse<List<RolePlayItem>>

    /**
     * getUserNewRolePlayFavorites
     */
    @GET("/api/unrp/getUserNewRolePlayFavorites")
    suspend fun getUserNewRolePlayFavorites(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): BaseResponse<List<RolePlayItem>>

    /**
     * addUserNewRolePlay
     */
    @POST("/api/unrp/addUserNewRolePlay")
    suspend fun addUserNewRolePlay(@Body requestBody: CreateRolePlayReq): BaseResponse<CreateRolePlayRsp>

    /**
     * deleteUserNewRolePlay
     */
    @POST("/api/unrp/deleteUserNewRolePlay")
    suspend fun deleteUserNewRolePlay(@Body requestBody: RolePlayDeleteReq): BaseResponse<RolePlayDeleteRsp>


    /**
     * Posts a RolePlayFavoriteReq to /api/unrp/favoriteUNRP and returns a RolePlayFavoriteRsp, the
     * same response type favoriteUCL returns for custom lessons. The favorites list itself is a
     * separate paged GET, getUserNewRolePlayFavorites, which takes currentPage and pageSize. This
     * call's response is not that list, so a list already on screen stays as it was unless the
     * caller fetches it again.
     */
    @POST("/api/unrp/favoriteUNRP")
    suspend fun favoriteUNRP(@Body requestBody: RolePlayFavoriteReq): BaseResponse<RolePlayFavoriteRsp>

    /**
     * getV26PayInfo
     */
    @GET("/api/payment/getV26PayInfo")
    suspend fun getV26PayInfo(@Query("payType") payType: String, @Query("userType") userType: String): BaseResponse<PurchasePremiumInfo>

    /**
     * getV26CommParams
     */
    @GET("/api/user/getV26CommParams")
    suspend fun getV26CommParams(): BaseResponse<CommParamsNumRsp>

    /**
     * TTS Minimax
     */
    @POST()
    suspend fun textToAudioMiniMax(@Url url: String, @Body requestBody: MinimaxTextToAudioReq): BaseResponse<MinimaxTextToAudioRsp>

    /**
     * getDailyLessonSentDetail
     */
    @GET("/api/dailyLesson/getDailyLessonSentDetail")
    suspend fun getDailyLessonSentDetail(@Query("dlId") dlId: Long? = null, @Query("actionType") actionType: String, @Query("difficulty") difficulty: String? = null): BaseResponse<DailyLessonPreSentDetail>

    /**
     * 每日对话聊天记录
     */
    @POST("/api/dailyLesson/getDLChatMSInfo")
    suspend fun getAdvice(@Body req: AdviceReq): BaseResponse<AdviceResp>

    /**
     * 发音评分历史 getUserMessageRecordListByUDLMDID 每日对话
     */
    @GET("/api/dailyLesson/getUserMessageRecordListByUDLMDID")
    suspend fun getUserMessageRecordListByUdlmd(@Query("udlmdId") udlmdId: Long, @Query("onlyMessage") onlyMessage: Boolean): BaseResponse<LessonReviewRsp>

    /**
     * getUserMessageRecordById
     */
    @GET("/api/chatMessage/getUserMessageRecordById")
    suspend fun getUserMessageRecordById(@Query("messageId") messageId: Long): BaseResponse<MessageResp>

    /**
     * getUserDLMessageDayList
     */
    @GET("/api/dailyLesson/getUserDLMessageDayList")
    suspend fun getUserDlMessageDayList(@Query("currentPageNum") currentPageNum: Int, @Query("dlYear") year: Int, @Query("dlMonth") month: Int, @Query("dlDay") day: Int): BaseResponse<List<HistoryLessonNewItem>>

    /**
     * followMediaForCT
     */
    @POST("/api/user/followMediaForCT")
    suspend fun followMediaForCT(@Body requestBody: FollowMediaReq): BaseResponse<Boolean>

    /**
     * getMyCollections
     */
    @GET("api/userCollect/getMyCollections")
    suspend fun getMyCollections(@Query("type") type: Int, @Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): BaseResponse<List<DailyLessonSentItem>>

    /**
     * getTutors
     */
    @GET("/api/tutor/getTutors")
    suspend fun getTutors(@Query("chatType") chatType: Int, @Query("sessionId") sessionId: Long? = null): BaseResponse<List<TutorMenuItem>>

    /**
     * getUserTutorSessions
     */
    @GET("/api/tutor/getUserTutorSessions")
    suspend fun getUserTutorSessions(@Query("udlmdId") udlmdId: Int? = null, @Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): BaseResponse<List<TutorSessionHistoryItem>>

    /**
     * getUserTutorRecords
     */
    @GET("/api/tutor/getUserTutorRecords")
    suspend fun getUserTutorRecords(@Query("sessionId") sessionId: Long? = null, @Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): BaseResponse<List<TutorRecordMessageHistoryItem>>

    /**
     * getTutorSessionId
     */
    @POST("/api/tutor/getTutorSessionId")
    suspend fun getTutorSessionId(@Body requestBody: TutorSessionIdReq): BaseResponse<TutorSessionIdRsp>

    /**
     * deleteUserTutorSessions
     */
    @GET("/api/tutor/deleteUserTutorSessions")
    suspend fun deleteUserTutorSessions(@Query("sessionId") sessionId: Long): BaseResponse<TutorHistoryDeleteRsp>

    /**
     * setUDLMDInfo
     */
    @POST("/api/dailyLesson/setUDLMDInfo")
    suspend fun setUDLMDInfo(@Body req: UdlmdHistoryMessageReq): BaseResponse<Boolean>

    /**
     * 获取版本号
     */
    @GET("/api/version/v1.5/checkClientVersion")
    suspend fun checkUpdate(): BaseResponse<CheckUpdateResult>

    /**
     * setInviteFriendInfo
     */
    @POST("/api/user/setInviteFriendInfo")
    suspend fun setInviteFriendInfo(@Body requestBody: InviteFriendInfoReq): BaseResponse<Boolean>

    /**
     * getInviteFriendInfo
     */
    @GET("/api/user/getInviteFriendInfo")
    suspend fun getInviteFriendInfo(): BaseResponse<InviteFriendResultRsp>

    /**
     * getInvitedFriendUCTTNum
     */
    @GET("/api/user/getInvitedFriendUCTTNum")
    suspend fun getInvitedFriendUCTTNum(): BaseResponse<InvitedFriendUCTTNumRsp>

    /**
     * bindInviteCode
     */
    @POST("/api/user/bindInviteCode")
    suspend fun bindInviteCode(@Body requestBody: InviteCodeReq): BaseResponse<InviteCodeRsp>

    /**
     * Reads a stored value from the generic getByKey endpoint and parses it as OpenAiVoiceIconRsp.
     * getChatGroupRes sends the same request shape, so the converter picks the payload type from
     * the declared return type, not from the URL or the key. The caller must pass a key whose
     * stored JSON matches OpenAiVoiceIconRsp, because the converter maps whatever comes back onto
     * this type's fields. The path has no leading slash, so it resolves against the base URL's
     * path.
     */
    @GET("api/common/v1/getByKey")
    suspend fun getOpenAiIcon(@Query("key") key: String): BaseResponse<OpenAiVoiceIconRsp>

    /**
     * Makes the same getByKey request as getOpenAiIcon and differs only in its declared payload
     * type, ChatGroupRes. A separate function is needed for each result type because Retrofit
     * rejects return types that contain a type variable. One generic function cannot choose its
     * type from the key at runtime, so supporting another key-backed type means adding another
     * function with this same annotation.
     */
    @GET("api/common/v1/getByKey")
    suspend fun getChatGroupRes(@Query("key") key: String): BaseResponse<ChatGroupRes>

    /**
     * getOpenAICreateVoiceRole
     */
    @GET("/api/aiVoiceRole/v1/getOpenAICreateVoiceRole")
    suspend fun getOpenAICreateVoiceRole(@Query("learnLanguage") learnLanguage: String, @Query("nativeLanguage") nativeLanguage: String): BaseResponse<OpenAiVoiceInfoRsp>

    /**
     * Posts a VoiceRoleReq and returns a VoiceRoleRsp, so its selection criteria travel in the
     * JSON body rather than as query parameters. Its path is relative, while
     * getOpenAICreateVoiceRole, createOpenAIVoiceRole, removeOpenAIVoiceRole and
     * checkUserVoiceRoleType use the absolute /api/aiVoiceRole/v1 form. All of these reach the
     * same server prefix only when the base URL has no path segment of its own. setTutorVoiceName
     * and getTutorSpeechInfo, which also deal with voices, live under /api/common instead.
     */
    @POST("api/aiVoiceRole/v1/getAllVoiceRoles")
    suspend fun getAllVoiceRoles(@Body req: VoiceRoleReq): BaseResponse<VoiceRoleRsp>

    /**
     * setUserRate
     */
    @POST("/api/dailyLesson/setUserRate")
    suspend fun setUserRate(@Body req: UserRateReq): BaseResponse<Boolean>

    /**
     * getDLTaskStudyInfo
     */
    @POST("/api/dailyLesson/getDLTaskStudyInfo")
    suspend fun getDLTaskStudyInfo(@Body requestBody: TaskStudyInfoReq): BaseResponse<TaskStudyInfoRsp>


    /**
     * 保存录音文件
     */
    @POST("/api/user/submitVPSDRecord")
    suspend fun submitVPSDRecord(@Body requestBody: VPSDRecordReq): BaseResponse<VPSDRecordRsp>

    /**
     * user/submitVPSDScore 录音评分记录上报
     */
    @POST("/api/user/submitVPSDScore")
    suspend fun submitVPSDScore(@Body requestBody: VPSDScoreReq): BaseResponse<Any>


    /**
     * user/submitLEFeedback 提交报告
     */
    @POST("/api/user/submitLEFeedback")
    suspend fun submitLEFeedback(@Body requestBody: ReportProblemReq): BaseResponse<Any>

    /**
     * user/submitClientTalkTime
     */
    @POST("/api/user/submitClientTalkTime")
    suspend fun submitClientTalkTime(@Body requestBody: SubmitClientTalkTimeReq): BaseResponse<Any>

    /**
     * user/getInitOrChattableTimesCheckIn get battery info
     */
    @GET("/api/user/getInitOrChattableTimesCheckIn")
    suspend fun getBatteryCheckIn(@Query("year") year: Int, @Query("month") month: Int, @Query("day") day: Int): BaseResponse<BatteryCheckInRsp>

    /**
     * user/getChattableTimesTask EarnBattery
     */
    @GET("/api/user/getChattableTimesTask")
    suspend fun getChatTableTimesTask(@Query("year") year: Int, @Query("month") month: Int, @Query("day") day: Int): BaseResponse<EarnBatteryRsp>

    /**
     * user/checkInForCT CheckIn
     */
    @POST("/api/user/checkInForCT")
    suspend fun checkInForCT(@Body requestBody: CheckInReq): BaseResponse<Int>

    /**
     * User Records
     */
    @GET("api/userTalkRecord/v1/getUserTalkTimes")
    suspend fun getUserTalkTimes(@Query("year") year: Int, @Query("month") month: Int, @Query("day") day: Int, @Query("timeZone") timeZone: String): BaseResponse<UserTalkTimes>

    /**
     * user/getResidualNum numbers
     */
    @GET("/api/user/getResidualNum")
    suspend fun getResidualNum(@Query("year") year: Int, @Query("month") month: Int, @Query("day") day: Int): BaseResponse<Int>

    /**
     * User Setting   getUserPcmInfo
     */
    @GET("/api/user/pcm/getUserPcmInfo")
    suspend fun getUserPcmInfo(@Query("type") type: String? = null): BaseResponse<GetReminderRsp>

    /**
     * User Setting   setUserPcmInfo
     */
    @POST("/api/user/pcm/setUserPcmInfo")
    suspend fun setUserPcmInfo(@Body requestBody: SetReminderReq): BaseResponse<SetReminderRsp>

    /**
     * getAdBannerList
     */
    @GET("/api/ad/getAdBannerList")
    suspend fun getBanner(@Query("position") position: String): BaseResponse<List<Banner>>

    /**
     * getStandardLessonPackageList
     */
    @GET("/api/lessonPlan/getStandardLessonPackageList")
    suspend fun getStandardLessonPackageList(): BaseResponse<StandardLessonPackageListRsp>

    /**
     * setUserLessonStudyPlan
     */
    @POST("/api/lessonPlan/setUserLessonStudyPlan")
    suspend fun setUserLessonStudyPlan(@Body requestBody: SetUserLessonStudyPlanReq): BaseResponse<SetUserLessonStudyPlanRsp>

    /**
     * getLessonPackagePlanList
     */
    @GET("/api/lessonPlan/getLessonPackagePlanList")
    suspend fun getLessonPackagePlanList(@Query("timeline") timeline: String?, @Query("ulppId") ulppId: Long?, @Query("year") year: Int, @Query("month") month: Int, @Query("day") day: Int): BaseResponse<LessonPackagePlanRsp>

    /**
     * getStudyStdLePkgDetail
     */
    @GET("/api/lessonPlan/getStudyStdLePkgDetail")
    suspend fun getStudyStandardPkgDetail(@Query("lpId") lpId: Long? = null, @Query("year") year: Int, @Query("month") month: Int, @Query("day") day: Int): BaseResponse<List<LessonPackagePlanItem>>

    /**
     * getUserRankingList
     */
    @GET("/api/userRank/getUserRankingList")
    suspend fun getUserRankingList(@Query("timeZone") timeZone: String): BaseResponse<UserRankingListRsp>

    /**
     * getUserDLStudyPlan
     */
    @GET("/api/lessonPlan/getUserDLStudyPlan")
    suspend fun getUserDLStudyPlan(@Query("timeline") timeline: String? = null, @Query("ulppId") ulppId: Long?, @Query("year") year: Int, @Query("month") month: Int, @Query("day") day: Int, @Query("currentPage") currentPage: Int? = null, @Query("trial") trial: Boolean? = null, @Query("nativeLanguage") nativeLanguage: String? = null, @Query("learnLanguage") learnLanguage: String? = null, @Query("dlLangLevel") dlLangLevel: String? = null, @Query("typeId1") typeId1: Int? = null, @Query("typeId2") typeId2: String? = null): BaseResponse<NewLessonPackagePlanRsp>

    /**
     * getTodayDailyLesson
     */
    @GET("/api/dailyLesson/getTodayDailyLesson")
    suspend fun getStreakDailyLesson(@Query("dlYear") year: Int, @Query("dlMonth") month: Int, @Query("dlDay") day: Int): BaseResponse<LessonPackagePlanItem>

    /**
     * getDLWinningStreak
     */
    @GET("/api/dailyLesson/getDLWinningStreak")
    suspend fun getStreakGeneralInfo(): BaseResponse<StreakGeneralInfo>

    /**
     * getUserDLMDHistoryList
     */
    @GET("/api/dailyLesson/getUserDLMDHistoryList")
    suspend fun getStreakHistory(@Query("currentPageNum") num: Int, @Query("dlId") dlId: Int): BaseResponse<List<StreakDay>>

    /**
     * getDLWinningStreakPanel
     */
    @GET("/api/dailyLesson/getDLWinningStreakPanel")
    suspend fun getStreakPanel(@Query("dlYear") year: Int, @Query("dlMonth") month: Int, @Query("todayYmd") todayYmd: String?): BaseResponse<StreakPanelInfo>

    /**
     * getUserDLStudyPlanDetail
     */
    @GET("/api/lessonPlan/getUserDLStudyPlanDetail")
    suspend fun getUserDLStudyPlanDetail(@Query("year") year: Int, @Query("month") month: Int, @Query("day") day: Int, @Query("currentPage") currentPage: Int): BaseResponse<PersonPlanDetailRsp>

    /**
     * getLessonList
     */
    @GET("/api/lesson/getLessonList")
    suspend fun getLessonList(@Query("lessonLevel") lessonLevel: Int): BaseResponse<List<StudyUnit>>

    /**
     * getLessonDetail
     */
    @GET("/api/lesson/getLessonDetail")
    suspend fun getLessonDetail(@Query("lessonId") lessonId: Int): BaseResponse<Lesson>

    /**
     * getPlanDetail
     */
    @GET("/api/lesson/getPlanDetail")
    suspend fun getLessonPlanDetail(@Query("difficulty") difficulty: Int, @Query("typeId") typeId: Long, @Query("currentPage") currentPage: Int): BaseResponse<LessonPlanDetailRsp>

    /**
     * getPlanDetailForGrammar
     */
    @GET("/api/lesson/getPlanDetailForGrammar")
    suspend fun getPlanDetailForGrammar(@Query("difficulty") difficulty: Int, @Query("typeId") typeId: Long, @Query("currentPage") currentPage: Int): BaseResponse<LessonPlanDetailRsp>

    /**
     * getPlanDetailForPod
     */
    @GET("/api/lesson/getPlanDetailForPod")
    suspend fun getPlanDetailForPod(@Query("difficulty") difficulty: Int, @Query("typeId") typeId: Long, @Query("currentPage") currentPage: Int): BaseResponse<LessonPlanDetailRsp>

    /**
     * start
     */
    @POST("/api/userTypePlan/start")
    suspend fun startPlan(@Body requestBody: StartPlanReq): BaseResponse<Any>


    /**
     * 上传用户性别与年龄
     */
    @POST("/api/user/updateUserSexAge")
    suspend fun updateUserSexAge(@Body requestBody: UpdateUserSexAgeReq): BaseResponse<UpdateUserSexAgeRsp>

    /**
     * changeTopic
     */
    @POST("api/transform/v1.3/dealWithScene")
    suspend fun changeTopic(@Body req: ChatAssistantReq): BaseResponse<MessageResp>

    @POST("/api/user/setKeypointTutorNum")
    suspend fun setKeypointTutorNum(): BaseResponse<TutorNumRsp>

    /**
     *checkClientTimestamp
     */
    @GET("/api/common/checkClientTimestamp")
    suspend fun getCheckClientTime(@Query("timestamp") timestamp: Long): BaseResponse<Boolean>

    /**
     * create OpenAI Voice
     */
    @POST("/api/aiVoiceRole/v1/createOpenAIVoiceRole")
    suspend fun createOpenAIVoiceRole(@Body requestBody: CreateOpenAiVoiceReq): BaseResponse<CreateOpenAiVoiceRsp>

    /**
     * remove OpenAi VoiceRole
     */
    @POST("/api/aiVoiceRole/v1/removeOpenAIVoiceRole")
    suspend fun removeOpenAIVoiceRole(@Body req: RemoveOpenAiVoiceReq): BaseResponse<RemoveOpenAiVoiceRsp>

    /**
     * checkUserVoiceRoleType
     */
    @GET("/api/aiVoiceRole/v1/checkUserVoiceRoleType")
    suspend fun checkUserVoiceRoleType(): BaseResponse<CheckUserVoiceRoleTypeRsp>

    /**
     * setTutorVoiceName
     */
    @POST("/api/common/setTutorVoiceName")
    suspend fun setTutorVoiceName(@Body requestBody: TutorVoiceNameReq): BaseResponse<CommonSetRsp>

    /**
     * getTutorSpeechInfo
     */
    @GET("/api/common/getTutorSpeechInfo")
    suspend fun getTutorSpeechInfo(): BaseResponse<TutorSpeechRsp>

    /**
     * getUCLCreateHistory
     */
    @GET("/api/dailyLesson/getUCLCreateHistory")
    suspend fun getUCLCreateHistory(): BaseResponse<UCLCreateHistoryRsp>

    /**
     * getUCLAllPlanList
     */
    @GET("/api/lesson/getUCLAllPlanList")
    suspend fun getUCLAllPlanList(@Query("dictCode") dictCode: Int, @Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): BaseResponse<UCLAllPlanListRsp>

    /**
     * getUCLDisplayLabel
     */
    @GET("/api/lesson/getUCLDisplayLabel")
    suspend fun getUCLDisplayLabel(): BaseResponse<List<UCLDisplayLabelInfo>>

    /**
     * getStyledTalkInfo
     */
    @GET("/api/aiTopic/getStyledTalkInfo")
    suspend fun getStyledTalkInfo(): BaseResponse<StyledTalkInfoRsp>

    /**
     * addStyledTalkInfo
     */
    @POST("/api/aiTopic/addStyledTalkInfo")
    suspend fun addStyledTalkInfo(@Body req: AddStyledTalkInfoReq): BaseResponse<AddStyledTalkInfoRsp>

    /**
     * createUserCustomLesson
     */
    @POST("/api/dailyLesson/createUserCustomLesson")
    suspend fun createUserCustomLesson(@Body req: CreateLessonReq): BaseResponse<UserCustomLessonInfo>

    /**
     * getUserCustomLessons
     */
    @GET("/api/dailyLesson/getUserCustomLessons")
    suspend fun getUserCustomLessons(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): BaseResponse<UserCustomLessonsHistoryRsp>

    /**
     * getUDLMDInfoForTryAgain
     */
    @GET("/api/dailyLesson/getUDLMDInfoForTryAgain")
    suspend fun getUDLMDInfoForTryAgain(@Query("dlId") dlId: Int, @Query("udlmdId") udlmdId: Long): BaseResponse<LessonPackagePlanItem>

    /**
     * favoriteUCL
     */
    @POST("/api/dailyLesson/favoriteUCL")
    suspend fun favoriteUCL(@Body requestBody: FavoriteLessonReq): BaseResponse<RolePlayFavoriteRsp>

    /**
     * deleteUserCustomLesson
     */
    @POST("/api/dailyLesson/deleteUserCustomLesson")
    suspend fun deleteUserCustomLesson(@Body requestBody: DeleteUserLessonReq): BaseResponse<TutorHistoryDeleteRsp>

    /**
     * getUCLFavorites
     */
    @GET("/api/dailyLesson/getUCLFavorites")
    suspend fun getUCLFavorites(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): BaseResponse<UserCustomLessonsHistoryRsp>

    /**
     * replaceDL
     */
    @GET("/api/dailyLesson/replaceDL")
    suspend fun replaceDL(@Query("oldDLId") oldDLId: Long?, @Query("dlId") dlId: Long?,
                          @Query("dlYear") dlYear: Int, @Query("dlMonth") dlMonth: Int, @Query("dlDay") dlDay: Int): BaseResponse<CommonRsp>

    /**
     * setSmartAdvisor
     */
    @POST("/api/user/setSmartAdvisor")
    suspend fun setSmartAdvisor(@Body requestBody: SmartAdvisorReq): BaseResponse<SmartAdvisorRsp>

    /**
     * setPronunciationNum
     */
    @POST("api/user/setPronunciationNum")
    suspend fun setPronunciationNum(@Body requestBody: PronunciationNumReq): BaseResponse<PronunciationNumRsp>

    /**
     * setGrammarForDL
     */
    @POST("/api/dailyLesson/setGrammarForDL")
    suspend fun setGrammarForDL(@Body requestBody: SetGrammarForDLReq): BaseResponse<Any>


    /**
     * sendEmailVCodeResetPwd
     */
    @POST("/api/user/sendEmailVCodeResetPwd")
    suspend fun sendEmailVCodeResetPwd(@Body requestBody: LoginReq): BaseResponse<Boolean>


    /**
     * updateUserInfo
     */
    @POST("api/user/v1.3/updateUserL3NVP")
    suspend fun updateUserInfo(@Body userInfoReq: UserInfoReq): BaseResponse<LoginGeneralInfo>

    /**
     * getTalkAboutCategorys
     */
    @GET("/api/aiTopic/getTalkAboutCategorys")
    suspend fun getTalkAboutCategorys(): BaseResponse<List<TalkAboutCategorysItem>>

    /**
     * getTalkAbout
     */
    @GET("/api/aiTopic/getTalkAbout")
    suspend fun getTalkAbout(@Query("categoryId") categoryId: Int): BaseResponse<List<TalkAboutItem>>

}

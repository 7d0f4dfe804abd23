package com.solravan.ai.data.bean

/**
 * 上课复盘
 * @param advice 音频原文
 * @param adviceAudioURL 语音合成
 */
data class LessonReviewRsp(val result: Int, val pronunciation: Int, val star: Int, val advice: String? = "", var adviceAudioURL: String = "", val adviceHeaderUrl: String, val accuracy: Int, val fluency: Int,
                           val usedWords: Int,
                           val completeness: Int,
                           val rhythm: Int,
                           val udlmdId: Int,
                           val relevance: Int, val detail: String? = null,

                           val messageScore: List<ReviewMessageScore>? = null,//列表消息

                           val voice: String? = null,
                           val voiceName: String? = null,
                           val voiceStyle: String? = null,
                           val region: String? = null,


                           val vendor: String? = null,

                           val unfamiliarWords: List<UnfamiliarWordItem>? = null,
                           val userFirst: Boolean? = null,
                           val adviceVoice: TutorSpeechInfo? = null,

                           val title: String? = null,
                           val icon: String? = null,
)

package com.solravan.ai.data.bean

/**
 * Every field is nullable with a default, so any field may be missing. sectionList is the only
 * mutable field, and as a data class property it counts in equals and hashCode.
 */
data class PodLessonInfoRsp (
    val dlId: Long? = null, //课程id
    val title: String? = null, // 课程标题
    val thumbnail: String? = null,  // 封面链接
    val summary: String? = null,    // 课程摘要
    val transletSummary: String? = null,//课程摘要的中文翻译
    val vocabularys: List<String>? = null,  //关键词
    val subTitle: List<com.solravan.ai.data.bean.SubtitleInfo>? = null, //字幕全文
    val url: String? = null,    //音频链接
    val iconUrl: String? = null,    //图标链接
    val itemId: String? = null, //课程所属item id
    val itemTitle: String? = null,  //课程所属item title
    var sectionList : MutableList<PodContentInfo> ? = null
){
}

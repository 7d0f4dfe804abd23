/*
 * Describes one text section of a lesson, its position in the full text and its playback state.
 */
package com.solravan.ai.data.bean

/**
 * All fields except content can be changed after construction.
 */
class PodContentInfo(
    val content: String? = null,
    var sectionIndex: Int = 0,  //lesson 中的下标
    var startInOriginIndex: Int = 0,    //所有文本中的起始下标
    var endInOriginIndex: Int = 0,      //所有文本中的结束下标
    var sectionSubTitleList: MutableList<SubtitleInfo>? = null, //分段 对应的所有字幕
    var mCurrentPlaySection: Boolean = false,//是否为当前播放的分段
    var mCurrentSpearkWord: SubtitleInfo? = null, //当前朗读的字幕
) : BasePodInfo()

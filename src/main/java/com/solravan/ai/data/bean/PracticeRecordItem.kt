/*
 * Holds one nullable-field record; audioUrl, known and mPlayStatus can change after construction,
 * which changes the generated equals and hashCode.
 */
package com.solravan.ai.data.bean

data class PracticeRecordItem(
    val entityId: Long? = null,
    val entityType:String? = null,
    val content:String? = null,
    val translateContent:String? = null,
    var audioUrl:String? = null,
    var known:Boolean ? = null,
    var mPlayStatus:Int = 0
): BaseAudioItem()

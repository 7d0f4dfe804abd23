/*
 * Pairs two optional lists, audio and pic, each defaulting to null.
 */
package com.solravan.ai.data.bean

data class PreloadResourceRsp(
    val audio:List<ResourceAudio>? = null,
    val pic:List<ResurcePic>? =null
)

/*
 * Session id response; history reports whether an earlier conversation exists.
 */
package com.solravan.ai.data.bean

data class TutorSessionIdRsp(
    val sessionId:Long? = null,
    val ttId:Long? = null,
    val history:Boolean? = null,  //是否有history对话,true:有 false:无
)

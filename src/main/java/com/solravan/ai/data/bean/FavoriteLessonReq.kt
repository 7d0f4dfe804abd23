/*
 * Names a lesson by two nullable ids and carries the favorite action code below.
 */
package com.solravan.ai.data.bean

data class FavoriteLessonReq(
    val uclId: Long? = null,
    val dlId: Long? = null,
    val actionType: Int? = null, //操作类型：0取消收藏，1收藏
) {
    companion object {
        const val FAVORITE_ACTION = 1
        const val FAVORITE_ACTION_CANCEL = 0
    }
}

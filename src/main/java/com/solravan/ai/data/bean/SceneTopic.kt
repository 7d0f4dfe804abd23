package com.solravan.ai.data.bean

/**
 * 这是一个备选topic
 */
data class SceneTopic (
    // 该topic所属的场景类型
    var sceneType: String,
    var topicBaseList: ArrayList<SceneItem> = arrayListOf()
) {
}

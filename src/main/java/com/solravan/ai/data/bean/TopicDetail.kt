/*
 * Carries one topic's data, and only id, icon, title and sceneDesc can be reassigned.
 */
package com.solravan.ai.data.bean

data class TopicDetail(
    var id: Int,
    var icon: String,
    var title: String,
    var sceneDesc: String,
    val sceneDescZh: String,
    val goals: String,
    val words: List<Words>,
    val lines: List<Lines>
)

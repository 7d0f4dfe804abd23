/*
 * A scene entry whose formatTitle returns title with all line feeds and carriage returns removed.
 */
package com.solravan.ai.data.bean

data class SceneItem(
    var id: Int,
    var icon: String,
    var title: String,
    var nativeTitle: String,
    var sceneType: String,
    var isSend: Boolean = true
) {
    val formatTitle: String
        get() = title.replace("\n", "").replace("\r", "")
}

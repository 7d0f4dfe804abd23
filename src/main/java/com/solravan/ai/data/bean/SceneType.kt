/*
 * Runtime-retained annotation whose companion holds scene type strings for topic change and hints.
 */
package com.solravan.ai.data.bean

@Retention(AnnotationRetention.RUNTIME)
annotation class SceneType {

    companion object {
        const val CHANGE_TOPIC = "topic_change"
        const val HINTS = "hints"
    }
}

/*
 * Holds file details that all default to null; only mLocalPath is a var, so it can be set after
 * construction.
 */
package com.solravan.ai.data.bean

data class UploadAudioRes(
    val fileName: String? = null,
    val fileUrl: String? = null,
    val timeDuration: Int? = null,
    val width: Int? = null,
    val height: Int? = null,
    var mLocalPath: String? = null
)

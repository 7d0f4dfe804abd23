/*
 * A photo entry in the report list, with its source URL, an optional server URL and an upload
 * status that is one of the four constants.
 */
package com.solravan.ai.feature.home

class PhotoItemType(
    val originUrl: String?,
    var serverUrl: String? = null,
    var uploadStatus: Int = UPLOAD_STATUS_NORMAL
) : ReportItemType() {
    companion object {
        const val UPLOAD_STATUS_NORMAL = 0
        const val UPLOAD_STATUS_LOADING = 1
        const val UPLOAD_STATUS_SUCCEESS = 2
        const val UPLOAD_STATUS_FAILED = 3
    }
}

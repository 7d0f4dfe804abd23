/*
 * Receives the picture confirmed in the selector dialog.
 */
package com.solravan.ai.feature.pictures.manage.selector.dialog

import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean

interface PictureSelectorCallback {
    fun onSelectedData(data: MediaBean)
}

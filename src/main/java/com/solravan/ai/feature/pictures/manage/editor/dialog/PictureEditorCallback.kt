/*
 * Receives the picture the editor dialog saved on complete.
 */
package com.solravan.ai.feature.pictures.manage.editor.dialog

import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean

interface PictureEditorCallback {
    fun onFinish(mediaBean: MediaBean)
}

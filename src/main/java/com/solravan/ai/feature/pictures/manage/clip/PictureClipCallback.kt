/*
 * Declares the single hook through which a finished crop is returned as a MediaBean.
 */
package com.solravan.ai.feature.pictures.manage.clip

import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean

interface PictureClipCallback {
    fun onFinish(mediaBean: MediaBean)
}

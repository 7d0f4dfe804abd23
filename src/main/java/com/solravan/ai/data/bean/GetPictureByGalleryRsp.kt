/*
 * Describes one gallery picture by id, URL and pixel size, and is Serializable for Java
 * serialization.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

data class GetPictureByGalleryRsp(
    val pgId: Long? = null,
    val url: String? = null,
    val width: Int? = null,
    val height: Int? = null
) : Serializable

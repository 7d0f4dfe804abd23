/*
 * Describes a banner by its position and picture, with a link URL that may be null.
 */
package com.solravan.ai.data.bean

data class Banner(val position: String, val pic: String, val url: String?)

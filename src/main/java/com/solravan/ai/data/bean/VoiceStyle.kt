/*
 * Voice style option whose equality and hash use only key, so selection state and URLs are
 * ignored.
 */
package com.solravan.ai.data.bean

data class VoiceStyle(var isSelected: Boolean = false, val videoUrl: String? = null,val value: String? = null,val key: String?,var url: String? = null) {
    override fun equals(other: Any?): Boolean {
        return if(other is VoiceStyle) other.key == this.key
        else false
    }

    override fun hashCode(): Int {
        return key?.hashCode() ?: 0
    }
}

package com.common.foundation.utils

/**
 * The RFC 4648 Base64 codec of the JDK, under the name its callers import.
 */
object Base64 {
    fun getEncoder(): java.util.Base64.Encoder = java.util.Base64.getEncoder()

    fun getDecoder(): java.util.Base64.Decoder = java.util.Base64.getDecoder()
}

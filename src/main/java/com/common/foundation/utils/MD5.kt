/*
 * Hex helpers: md5 hashes a string's UTF-8 bytes to lowercase hex, and hexToByteArrary parses hex
 * pairs back into bytes.
 */
package com.common.foundation.utils

import java.io.IOException
import java.security.MessageDigest

val DEBUG = false

const val TAG = "MD5"

fun String.md5(): String {
    val md5Byte = MessageDigest.getInstance("MD5").digest(toByteArray())
    return md5Byte.hex().lowercase()
}

@Throws(IOException::class)
fun ByteArray.hex(): String = joinToString(separator = "") { byte -> "%02X".format(byte) }

fun String.hexToByteArrary(): ByteArray {
    // An odd-length input leaves a one-digit last chunk.
    return this.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}

/*
 * Encrypts and decrypts UTF-8 text with AES, carrying the ciphertext as standard Base64 so it can
 * be handled as a string. The two companion methods are inverses when given the same key. Each
 * call builds a fresh Cipher, so no cipher state is shared between calls.
 */
package com.common.foundation.utils

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 *  AES工具类
 */
class AESUtil {

    companion object {

        val TAG = "AESUtil"

        /**
         *   加密
         * @param input String 待加密文本
         * @param key ByteArray 密钥
         * @return String 加密后文本
         */
        fun encryptAesEcb(input: String, key: ByteArray): String {
            // The key must be 16, 24 or 32 bytes or init throws; PKCS5 padding rounds the output
            // up to whole 16-byte blocks, so 5 bytes of text become 16.
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val keySpec = SecretKeySpec(key, "AES")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            val encryptedBytes = cipher.doFinal(input.toByteArray(Charsets.UTF_8))
            val base64Encoder = Base64.getEncoder()
            return base64Encoder.encodeToString(encryptedBytes)
        }

        /**
         *   解密
         * @param input String 待解密文本
         * @param key ByteArray 密钥
         * @return String 解密后文本
         */
        fun decryptAesEcb(input: String, key: ByteArray): String {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val keySpec = SecretKeySpec(key, "AES")
            cipher.init(Cipher.DECRYPT_MODE, keySpec)
            val base64Decoder = Base64.getDecoder()
            val encryptedBytes = base64Decoder.decode(input)
            val decryptedBytes = cipher.doFinal(encryptedBytes)
            return String(decryptedBytes, Charsets.UTF_8)
        }
    }
}

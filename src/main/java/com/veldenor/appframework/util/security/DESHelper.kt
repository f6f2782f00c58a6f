/*
 * Encrypts and decrypts strings with DES in ECB mode with PKCS5 padding, keyed by a string, and
 * carries the ciphertext as Base64 text. Both directions rebuild the key and cipher on each call,
 * so nothing is shared between calls.
 */
package com.veldenor.appframework.util.security

import android.text.TextUtils
import java.nio.charset.Charset
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

object DESHelper {
    /**
     * DES 加密算法
     */
    private const val DES = "DES"

    /**
     * DES 加密算法工作模式（加密模式）
     */
    private const val CIPHER_NAME = "DES/ECB/PKCS5Padding"

    /**
     * DES 加密CHARSET
     */
    private val CHARSET = Charset.forName("utf-8")

    /**
     * DES 加密
     *
     * @param key  密钥
     * @param data 明文
     * @return 密文(Base64编码后的字符串)
     */
    @JvmStatic
    fun encrypt(key: String, data: String?): String {
        // Null or empty input returns an empty string before the key is used at all.
        if (TextUtils.isEmpty(data)) {
            return ""
        }
        val sr = SecureRandom()
        val rawKeyData = key.toByteArray()
        // DESKeySpec uses the first 8 key bytes and throws if there are fewer; keys that share
        // those 8 bytes act alike.
        val dks = DESKeySpec(rawKeyData)
        val keyFactory = SecretKeyFactory.getInstance(DES)
        val secretKey = keyFactory.generateSecret(dks)
        val cipher = Cipher.getInstance(CIPHER_NAME)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, sr)
        val byteData = data!!.toByteArray(CHARSET)
        // PKCS5 pads the input to whole 8-byte blocks: 5 bytes of UTF-8 become 8 bytes, and 8
        // bytes become 16.
        val encryptedData = cipher.doFinal(byteData)

        return Base64.encode(encryptedData)
    }

    /**
     * DES 解密
     *
     * @param key  密钥
     * @param data 密文(Base64编码后的字符串)
     * @return 明文
     */
    @JvmStatic
    fun decrypt(key: String, data: String?): String {
        if (TextUtils.isEmpty(data)) {
            return ""
        }
        val sr = SecureRandom()
        val rawKeyData = key.toByteArray()
        val dks = DESKeySpec(rawKeyData)
        val keyFactory = SecretKeyFactory.getInstance(DES)
        val secretKey = keyFactory.generateSecret(dks)
        val cipher = Cipher.getInstance(CIPHER_NAME)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, sr)
        val byteData = Base64.decodeToBytes(data!!)
        // doFinal strips the padding and may throw when it is malformed, as a wrong key often
        // causes.
        val encryptedData = cipher.doFinal(byteData)

        return String(encryptedData, CHARSET)
    }
}

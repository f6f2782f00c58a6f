/*
 * Wraps two MMKV key-value stores, the default one and one opened under the ID "CryptMMKV" with
 * CRYPT_KEY, and sends each read or write to one of them through getHandlerMMKV according to the
 * isCrypt flag. Writes pick the MMKV call by the value's runtime type, and reads return fixed
 * defaults when a key is absent. If the chosen store is null, every call does nothing or returns
 * null. Both stores are opened in the object's initializer, so MMKV has to be initialized before
 * this object is first used.
 */
package com.veldenor.appframework.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.util.Collections

/**
 * MMKV 操作封装
 *
 * MMKV.defaultMMKV 非加密，明文
 * MMKV.mmkvWithID 加密模式
 */
object MMKVUtil {

    var mmkv: MMKV? = MMKV.defaultMMKV()

    val CRYPT_KEY = "YOUR_CRYPT_KEY"
    var cryptMMKV: MMKV? = MMKV.mmkvWithID("CryptMMKV", MMKV.SINGLE_PROCESS_MODE, CRYPT_KEY)

    /**
     * 存入数据
     */
    fun encode(key: String, t: Any?, isCrypt: Boolean = false) {
        val handlerMMKV = getHandlerMMKV(isCrypt)
        // The when has no else branch, so null and any type not listed here, such as a Short or a
        // List, are not written.
        when (t) {
            is String -> handlerMMKV?.encode(key, t)
            is Int -> handlerMMKV?.encode(key, t)
            is Boolean -> handlerMMKV?.encode(key, t)
            is Float -> handlerMMKV?.encode(key, t)
            is Long -> handlerMMKV?.encode(key, t)
            is Double -> handlerMMKV?.encode(key, t)
            is ByteArray -> handlerMMKV?.encode(key, t)
        }
    }

    /**
     * 存放 Parcelable
     */
    fun <T : Parcelable> encode(key: String, t: T?, isCrypt: Boolean = false) {
        val handlerMMKV = getHandlerMMKV(isCrypt)
        // For an argument whose static type is a Parcelable, Kotlin picks this overload over the
        // Any? one, which has no Parcelable branch.
        handlerMMKV?.encode(key, t)
    }

    /**
     * 存入 StringSet
     */
    fun encode(key: String, sets: Set<String>?, isCrypt: Boolean = false) {
        val handlerMMKV = getHandlerMMKV(isCrypt)
        handlerMMKV?.encode(key, sets)
    }

    /**
     * 获取Int值
     *
     * 默认值为 -1
     */
    fun decodeInt(key: String, isCrypt: Boolean = false): Int? {
        val handlerMMKV = getHandlerMMKV(isCrypt)
        // An absent key gives -1, not null; null comes back only when the store itself is null.
        return handlerMMKV?.decodeInt(key, -1)
    }

    /**
     * 获取Int值
     *
     * 默认值为 -1
     */
    fun decodeInt2(key: String, isCrypt: Boolean = false): Int? {
        val handlerMMKV = getHandlerMMKV(isCrypt)
        // Does the same lookup as decodeInt, with the same -1 default.
        return handlerMMKV?.decodeInt(key, -1)
    }

    /**
     * 获取 Double值
     */
    fun decodeDouble(key: String, isCrypt: Boolean = false): Double? {
        val handlerMMKV = getHandlerMMKV(isCrypt)
        return handlerMMKV?.decodeDouble(key, 0.0)
    }

    /**
     * 获取Long值
     */
    fun decodeLong(key: String, isCrypt: Boolean = false): Long? {
        val handlerMMKV = getHandlerMMKV(isCrypt)
        return handlerMMKV?.decodeLong(key, 0)
    }

    /**
     * 获取Boolean值
     *
     * 默认值为 false
     */
    fun decodeBoolean(key: String, defValue: Boolean? = false, isCrypt: Boolean = false): Boolean? {
        val handlerMMKV = getHandlerMMKV(isCrypt)
        // A null defValue falls back to false before reaching MMKV.
        return handlerMMKV?.decodeBool(key, defValue ?: false)
    }

    /**
     * 获取Float值
     */
    fun decodeFloat(key: String, isCrypt: Boolean = false): Float? {
        val handlerMMKV = getHandlerMMKV(isCrypt)
        return handlerMMKV?.decodeFloat(key, 0f)
    }

    /**
     * 获取ByteArray值
     */
    fun decodeByteArray(key: String, isCrypt: Boolean = false): ByteArray? {
        val handlerMMKV = getHandlerMMKV(isCrypt)
        return handlerMMKV?.decodeBytes(key)
    }

    /**
     * 获取String值
     */
    fun decodeString(key: String, isCrypt: Boolean = false): String? {
        val handlerMMKV = getHandlerMMKV(isCrypt)
        return handlerMMKV?.decodeString(key, null)
    }

    /**
     * 获取 Parcelable
     */
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>, isCrypt: Boolean = false): T? {
        val handlerMMKV = getHandlerMMKV(isCrypt)
        return handlerMMKV?.decodeParcelable(key, tClass)
    }

    /**
     * 取出所有StringSet
     */
    fun decodeStringSet(key: String, isCrypt: Boolean = false): Set<String>? {
        val handlerMMKV = getHandlerMMKV(isCrypt)
        // An absent key yields an empty set, so callers can iterate the result without a key
        // check.
        return handlerMMKV?.decodeStringSet(key, Collections.emptySet())
    }

    /**
     * 移除key
     */
    fun removeKey(key: String) {
        // The key is removed from both stores, whichever one it was written to.
        mmkv?.removeValueForKey(key)
        cryptMMKV?.removeValueForKey(key)
    }

    /**
     * 清除所有key
     */
    fun clearAll() {
        mmkv?.clearAll()
        cryptMMKV?.clearAll()
    }

    /**
     * 根据是否加密返回对应的MMKV
     */
    private fun getHandlerMMKV(isCrypt: Boolean = false): MMKV? {
        return if (isCrypt) {
            cryptMMKV
        } else {
            mmkv
        }
    }
}

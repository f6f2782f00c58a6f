/*
 * Phone-number string helpers that take a suffix, strip a separator, or insert separators to group
 * an 11-digit number as 3-4-4.
 */
package com.veldenor.appframework.util

import android.text.TextUtils

/**
 * 手机号码工具类
 */
object PhoneFormatter {
    /**
     * 从右到左，根据给定字段切割字符串，举例
     * getSuffix("12345678901",4); =====> 返回 8901;
     */
    fun getSuffix(src: String, count: Int): String {
        var mSrc = src
        // A source shorter than count is returned whole, e.g. getSuffix("123", 4) gives "123".
        if (mSrc.length >= count) {
            mSrc = mSrc.substring(mSrc.length - count, mSrc.length)
        }
        return mSrc
    }

    /**
     * 去除分隔符，正常号码
     */
    fun replaceFormat(src: String, separator: String): String {
        return src.replace(separator, "")
    }

    /**
     * 格式化手机号码，例: 123 4567 8901
     */
    fun format(src: String, separator: String): String {
        // Trace with "12345678901" and " ": the separator is inserted at index 3, then at index 8,
        // which counts the first separator, giving "123 4567 8901".
        val strBuf = StringBuilder(replaceFormat(src, separator))
        val strLen = src.length
        for (i in 0 until strLen) {
            if (i == 3 || i == 8) {
                strBuf.insert(i, separator)
            }
        }
        return strBuf.toString()
    }

    /**
     * 格式化手机号码，例: 123 4567 8901
     *
     * 判断手机号长度为 11 位才插入分隔符
     */
    fun format344(src: String?, separator: String): String {
        if (!TextUtils.isEmpty(src)) {
            val strBuf = StringBuilder(src)
            val strLen = src?.length
            // Only inputs of exactly 11 characters get separators; other lengths come back
            // unchanged, and null or empty input gives "".
            if (strLen == 11) {
                strBuf.insert(3, separator)
                strBuf.insert(8, separator)
            }
            return strBuf.toString()
        }
        return ""
    }
}

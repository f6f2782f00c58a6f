/*
 * Holds five contact strings: an email, plus Telegram and Twitter entries, each paired with its
 * own qrcode field.
 */
package com.veldenor.appframework.bean.entity

data class ServiceInfo(
    val service_email: String,
    val service_telegram: String,
    val service_telegram_qrcode: String,
    val service_twitter: String,
    val service_twitter_qrcode: String
)

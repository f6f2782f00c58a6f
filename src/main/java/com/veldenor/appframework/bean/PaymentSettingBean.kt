/*
 * Holds two required integers, min and rate, with no defaults and no parceling.
 */
package com.veldenor.appframework.bean

data class PaymentSettingBean(val min: Int, val rate: Int)

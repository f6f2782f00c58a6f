/*
 * Wraps a single Int value, im, in a plain class.
 */
package com.veldenor.appframework.bean.entity

class BottleGetJichu(
    val im: Int
    )

/*
 * Holds three integer counters; data class equality compares all three.
 */
package com.veldenor.appframework.bean.entity

data class BottleCount(
        val push: Int,
        val salvage: Int,
        val my_bottle: Int
)

/*
 * Holds one latitude and longitude pair as two doubles.
 */
package com.veldenor.appframework.bean.entity

data class Position(
        val latitude: Double,
        val longitude: Double
)

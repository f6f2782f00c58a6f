/*
 * Same two coordinates as Position, in a separate type.
 */
package com.veldenor.appframework.bean.entity

data class PositionXX(
        val latitude: Double,
        val longitude: Double
)

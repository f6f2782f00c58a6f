/*
 * Pairs a period with a price, both kept as strings.
 */
package com.veldenor.appframework.bean.entity

data class GasInfo(
        val period: String,
        val price: String
)

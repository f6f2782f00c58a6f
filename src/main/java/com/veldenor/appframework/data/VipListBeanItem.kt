/*
 * Holds price, origin_price and month as strings, plus a select flag that starts false and, as a
 * constructor property, takes part in equality.
 */
package com.veldenor.appframework.data

data class VipListBeanItem(
    val price: String,
    val origin_price: String,
    val month: String,
    var select :Boolean = false
)

/*
 * Groups paging values with a bottle id, which is held as a String.
 */
package com.veldenor.appframework.bean.entity

class BottleDetailBody(
    val page: Int,
    val page_size: Int,
    val bottle_id: String

)

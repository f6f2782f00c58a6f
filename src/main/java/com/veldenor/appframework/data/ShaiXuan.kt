/*
 * Holds an Int type, a changeable name and a select flag that starts false.
 */
package com.veldenor.appframework.data

data class ShaiXuan(
    val type:Int,
    var name:String,
    var select:Boolean = false
)

/*
 * Describes one mall item as immutable values, where the stock counts are numeric and price,
 * percent and day stay strings.
 */
package com.veldenor.appframework.bean.entity2

/**
 * remain and selled are the only Int fields, so arithmetic on them needs no parsing, unlike price.
 */
data class MallBallInfo(val day : String,
                        val id : String,
                        val name : String , val no : String , val percent : String,
                        val pic : String , val price : String,
                        val task_count : String, val remain : Int , val selled : Int) {
    override fun toString(): String {
        return "MallBallInfo(day=$day, id=$id, name=$name, no=$no, percent=$percent, pic=$pic, price=$price, task_count=$task_count, remain=$remain, selled=$selled)"
    }


}

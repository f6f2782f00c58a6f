/*
 * Holds one mall purchase record; every field, including num, price and total, is a string.
 */
package com.veldenor.appframework.bean.entity2

data class MallRecordInfo(val add_time : String ,
                          val name : String,
                          val no : String ,
                          val num : String ,
                          val pic : String,
                          val total : String,
                          val price : String) {
    /**
     * Lists all seven fields in declaration order, matching the generated data class output.
     */
    override fun toString(): String {
        return "MallRecordInfo(add_time=$add_time, name=$name, no=$no, num=$num, pic=$pic, total=$total, price=$price)"
    }
}

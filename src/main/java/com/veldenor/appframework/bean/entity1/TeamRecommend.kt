/*
 * Holds one team recommendation as immutable values, where only task_status is numeric and the
 * other fields stay strings.
 */
package com.veldenor.appframework.bean.entity1

data class TeamRecommend(val count : String ,
                         val email : String,
                         val id : String ,
                         val reg_time : String ,
                         val task_status : Int,
                         val task_income : String) {
    /**
     * Prints every constructor field in declaration order, the same layout the generated data
     * class form uses.
     */
    override fun toString(): String {
        return "TeamRecommend(count=$count, email=$email, id=$id, reg_time=$reg_time, task_status=$task_status, task_income=$task_income)"
    }
}

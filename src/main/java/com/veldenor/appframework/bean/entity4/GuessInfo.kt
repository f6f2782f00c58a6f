/*
 * Groups the Guess entries with overall totals; it can be serialized only because Guess is
 * Serializable too.
 */
package com.veldenor.appframework.bean.entity4

import java.io.Serializable

data class GuessInfo(val all_join_num:Int,val desctry_amount:Double,val guess_list:List<Guess>) :Serializable

/*
 * Groups nullable level and item lists, and toString prints null for whichever list is absent.
 */
package com.veldenor.appframework.bean.entity2

data class MallSaleInfo(val level : List<MallBallLevel>? , val list : List<MallBallInfo>?) {
    override fun toString(): String {
        return "MallSaleInfo(level=$level, list=$list)"
    }
}

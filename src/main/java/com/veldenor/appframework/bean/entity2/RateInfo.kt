/*
 * Pairs a float rate with a string __token__ value.
 */
package com.veldenor.appframework.bean.entity2

data class RateInfo(val rate : Float , val __token__ : String) {
    override fun toString(): String {
        return "RateInfo(rate=$rate, __token__=$__token__)"
    }
}

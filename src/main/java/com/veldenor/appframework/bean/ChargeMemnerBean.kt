/*
 * Holds a list of named level tiers, each with a day range, plus rule text.
 */
package com.veldenor.appframework.bean

data class ChargeMemnerBean(
    val list: List<ChargeMemnerBeanItem>,
    val level_rules: String
) {
    data class ChargeMemnerBeanItem(
        val icon: String,
        val max_days: Int,
        val min_days: Int,
        val name: String
    )
}

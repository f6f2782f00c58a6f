/*
 * Groups the VipListBeanItem entries, the PlayType payment options and the charge_desc strings
 * into one value.
 */
package com.veldenor.appframework.data

data class VipListBean(
    val list: List<VipListBeanItem>,
    val payment: List<PlayType>,
    val charge_desc:List<String>
)

/*
 * Groups level entries, PackBallInfo rows and a total-destroy figure kept as text.
 */
package com.veldenor.appframework.bean.entity3

import com.veldenor.appframework.bean.entity2.MallBallLevel

data class PackInfo(
    val level: List<MallBallLevel>,
    val list: List<PackBallInfo>,
    val total_destroy: String
)

/*
 * Holds min/max bounds for age, height and weight, two integer lists, two city strings and a
 * nullable block flag.
 */
package com.veldenor.appframework.bean.entity

/**
 * Only ask_im and ask_shape default to an empty ArrayList; since ask_im comes first, leaving it
 * out needs named arguments.
 */
data class BottlePutGaoji (
    val ask_im: List<Int> = ArrayList(),
    val age_min: Int,
    val age_max: Int,
    val height_min: Int,
    val height_max: Int,
    val weight_min: Int,
    val weight_max: Int,
    val ask_shape: List<Int> = ArrayList(),
    val other: Int,
    val is_block: Boolean?,
    val city: String,
    val ask_city: String,
)

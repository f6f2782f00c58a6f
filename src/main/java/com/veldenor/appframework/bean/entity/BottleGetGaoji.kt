/*
 * Holds min/max pairs for age, height and weight, plus list and city filters.
 */
package com.veldenor.appframework.bean.entity

/**
 * ask_shape and ask_im default to empty lists and may be omitted.
 */
data class BottleGetGaoji(
    val age_min: Int,
    val age_max: Int,
    val height_min: Int,
    val height_max: Int,
    val weight_min: Int,
    val weight_max: Int,
    var ask_shape: List<Int> = emptyList(),
    var ask_im: List<Int> = emptyList(),
    val is_block: Boolean,
    val ask_city: String,
    val askcity:String
)

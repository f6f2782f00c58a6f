package com.veldenor.appframework.data

/**
 * Define CityBean
 */
data class CityBean(
    val name: String,
    val area_id: Int,
    val children: List<CityBean>
)

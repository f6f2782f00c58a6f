/*
 * Serializable immutable record holding num, name and fee, all as strings.
 */
package com.veldenor.appframework.bean.entity4

import java.io.Serializable

data class SyntheticInfo(
    val num: String,
    val name: String,
    val fee: String
) : Serializable

/*
 * Holds one payment account record as strings, all defaulting to empty, and is Parcelable.
 */
package com.veldenor.appframework.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayAccountListBean(
    val payment_account: String = "",
    val payment_type: String = "",
    val real_name: String = "",
    val uuid: String = ""
) : Parcelable

/*
 * Describes a user profile as a Parcelable tree: the outer bean nests Info and Like, and each
 * nested class is Parcelable too, so the whole object parcels together. Every field has a default,
 * so a no-argument instance is possible, and is_follow is the only var, so it can change after
 * construction.
 */
package com.veldenor.appframework.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserDetailsBean(
    val bg_image: String = "",
    val city: String = "",
    val hx_user_name: String = "",
    val distance: Int = 0,
    val id: Int = 0,
    val info: Info = Info(),
    var is_follow: Boolean = false,
    val last_login_time: String = "",
    val like: Like = Like(),
    val age: Int = 0
) : Parcelable {

    @Parcelize
    data class Info(
        val avatar_url: String = "",
        val birthday: String = "",
        val height: Int = 0,
        val im: Int = 0,
        val nickname: String = "",
        val city: String = "",
        val shape: Int = 0,
        val sign: String = "",
        val weight: Int = 0
    ) : Parcelable

    /**
     * Here shape is a String defaulting to "0", while Info.shape is an Int defaulting to 0.
     */
    @Parcelize
    data class Like(
        val shape: String = "0"
    ) : Parcelable

}

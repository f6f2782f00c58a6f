package com.veldenor.appframework.data

/**
 * Answer of api/user/avatar: the stored avatar's URL.
 */
data class UploadUserAvatarBean(val url: String)

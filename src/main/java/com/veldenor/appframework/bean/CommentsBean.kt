/*
 * Wraps one mutable comment list that starts empty and can be appended to.
 */
package com.veldenor.appframework.bean

import com.veldenor.appframework.bean.entity.CommentX

class CommentsBean {
    val comments :MutableList<CommentX> = arrayListOf()
}

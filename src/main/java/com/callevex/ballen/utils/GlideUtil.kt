package com.callevex.ballen.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.sollazo.main.R

object GlideUtil {
    /** Loads an avatar cut to a circle; an empty or failing url shows the default head. */
    fun loadRoundImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.ic_defate_head)
            .error(R.mipmap.ic_defate_head).circleCrop().into(imageView)
    }
}

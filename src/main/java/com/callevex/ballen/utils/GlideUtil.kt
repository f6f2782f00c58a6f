package com.callevex.ballen.utils

import android.content.Context
import android.widget.ImageView
import com.sollazo.main.R
import com.veldenor.appframework.util.imageloader.ImageUtil

object GlideUtil {
    /** Loads an avatar cut to a circle; an empty or failing url shows the default head. */
    fun loadRoundImage(context: Context, url: String?, imageView: ImageView) {
        ImageUtil.getInstance().loadCircleImage(url ?: "", imageView, R.mipmap.ic_defate_head, R.mipmap.ic_defate_head)
    }
}

/*
 * Declares the image loading operations callers use, so the Glide-backed engine and the singleton
 * that forwards to it share one set of signatures. Overloads vary the target type, the placeholder
 * and error form, and the crop shape.
 */
package com.veldenor.appframework.util.imageloader

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.RequestListener

interface IImageLoadEngine {

    fun loadImage(placeholder: Int, error: Int, url: String?, imageView: ImageView)

    fun loadImage(placeholder: Int, error: Int, url: String?, view: View)

    fun loadImage(placeholder: Drawable, error: Drawable, url: String?, imageView: ImageView)

    fun loadImage(url: String?, view: View)

    fun loadImage(url: String?, view: ImageView)

    fun loadImage(url: String?, imageView: ImageView, listener: RequestListener<*>?)

    fun loadRoundedImage(placeholder: Int, error: Int, url: Any, imageView: ImageView, roundingRadius: Int)

    fun loadRoundedImage(url: Any, imageView: ImageView, roundingRadius: Int)

    /**
     * The defaults of 0 apply to every implementation, since overrides inherit them.
     */
    fun loadCircleImage(url: Any, imageView: ImageView, placeholder: Int = 0, error: Int = 0)

}

/*
 * Provides one process-wide entry point for image loading. It is a singleton that implements the
 * loader interface and forwards each of its nine methods, with arguments unchanged, to a single
 * GlideImageEngine. Callers reach it through getInstance, and changing the delegate field swaps
 * the backing engine for every caller.
 */
package com.veldenor.appframework.util.imageloader

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.RequestListener

/**
 * The private constructor leaves the companion's instance as the only object of this class.
 */
class ImageUtil private constructor() : IImageLoadEngine {

    /**
     * Shared by all callers through the singleton; GlideImageEngine holds no per-call state.
     */
    private val delegate = GlideImageEngine()

    companion object {
        // Created eagerly when the companion is first loaded, so getInstance never returns null
        // and needs no locking.
        private val instance = ImageUtil()
        fun getInstance() = instance
    }

    override fun loadCircleImage(url: Any, imageView: ImageView, placeholder: Int, error: Int) {
        delegate.loadCircleImage(url, imageView, placeholder, error)
    }

    override fun loadImage(placeholder: Int, error: Int, url: String?, view: View) {
        delegate.loadImage(placeholder, error, url, view)
    }

    override fun loadImage(placeholder: Int, error: Int, url: String?, imageView: ImageView) {
        delegate.loadImage(placeholder, error, url, imageView)
    }

    override fun loadImage(placeholder: Drawable, error: Drawable, url: String?, imageView: ImageView) {
        delegate.loadImage(placeholder, error, url, imageView)
    }

    override fun loadImage(url: String?, view: View) {
        delegate.loadImage(url, view)
    }

    override fun loadImage(url: String?, view: ImageView) {
        delegate.loadImage(url, view)
    }

    override fun loadImage(url: String?, imageView: ImageView, listener: RequestListener<*>?) {
        delegate.loadImage(url, imageView, listener)
    }

    override fun loadRoundedImage(placeholder: Int, error: Int, url: Any, imageView: ImageView, roundingRadius: Int) {
        delegate.loadRoundedImage(placeholder, error,url, imageView, roundingRadius)
    }

    override fun loadRoundedImage(url: Any, imageView: ImageView, roundingRadius: Int) {
        delegate.loadRoundedImage(url, imageView, roundingRadius)
    }
}

/*
 * Loads a URL through ImageLoader and wraps the caller's optional callback. On success the
 * drawable is set on this view before the caller is told. Each method returns the caller's answer,
 * or false when no callback was given.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import com.didi.sdk.tools.imageloader.ImageLoader

/**
 * An image view that loads its image through the image loader.
 */
class NetImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    fun loadImage(url: String?) = load(url)

    fun load(url: String?, callback: ImageLoader.DisplayCallback? = null) {
        ImageLoader.load(context, url, object : ImageLoader.DisplayCallback {
            override fun onLoadFail() = callback?.onLoadFail() ?: false

            override fun onLoadSucceed(drawable: Drawable?): Boolean {
                setImageDrawable(drawable)
                return callback?.onLoadSucceed(drawable) ?: false
            }
        })
    }
}

package com.dranero.android.sdk.network.image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Loads images from URLs with Glide.
 */
object ImageUtils {

    /** Shows [placeholder] while loading and when the URL is empty or fails. */
    @JvmStatic
    fun setImageFromUrl(
        context: Context,
        url: String?,
        imageView: ImageView,
        scaleType: ScaleType,
        @DrawableRes placeholder: Int
    ) {
        val request = Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
        when (scaleType) {
            ScaleType.CENTER_CROP -> request.centerCrop()
            ScaleType.CENTER_INSIDE -> request.centerInside()
            ScaleType.FIT_CENTER -> request.fitCenter()
        }.into(imageView)
    }
}

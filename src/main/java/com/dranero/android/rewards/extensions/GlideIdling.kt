/*
 * Ties a Glide image load to an Espresso CountingIdlingResource, so tests wait until the image has
 * loaded or failed.
 */
package com.dranero.android.rewards.extensions

import android.graphics.drawable.Drawable
import androidx.test.espresso.idling.CountingIdlingResource
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun RequestBuilder<Drawable>.addIdlingResource(idlingResource: CountingIdlingResource): RequestBuilder<Drawable> {
    // The count goes up when the request is built, and the listener takes it back down once the
    // load finishes.
    idlingResource.increment()
    return this.addListener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            // Skipping the decrement when already idle keeps the counter from going below zero,
            // which CountingIdlingResource rejects.
            if (!idlingResource.isIdleNow) {
                idlingResource.decrement()
            }
            // Returning false lets Glide carry on with its normal handling of the result.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            if (!idlingResource.isIdleNow) {
                idlingResource.decrement()
            }
            return false
        }
    })
}

/*
 * Shows a row of image tiles, one per string. AssetReader turns each string into an asset URI with
 * a "png" extension, and Glide loads it into a tile of fixed width. Every tile gets the width
 * passed to the adapter. A null string, or any exception while resolving or loading, hides the
 * tile instead of showing it.
 */
package com.dranero.android.rewards.ui.adapters

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.R.layout as LayoutIds
import app.resources.ViewIds
import app.rewards.ui.AssetReader
import com.bumptech.glide.Glide

class ImageListAdapter(
    private val images: ArrayList<String>,
    private val activity: Activity,
    private val imageWidth: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = images.size

    /**
     * The cast holds because onCreateViewHolder only creates ImageViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageViewHolder).bind(images[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(activity).inflate(
                LayoutIds.rewards_image_view,
                parent,
                false
            ),
            activity,
            imageWidth
        )
    }

    class ImageViewHolder(private val view: View, activity: Activity, private var width: Int) :
        RecyclerView.ViewHolder(view) {
        private val imageView = view.findViewById<AppCompatImageView>(ViewIds.image)

        fun bind(s: String?) {
            try {
                // Throwing on a null name sends it into the same catch as a failed lookup, so it
                // is hidden the same way.
                s ?: throw (NullPointerException())
                Glide.with(imageView.context)
                    .load(Uri.parse(AssetReader.assetUri(s, "png")))
                    .into(imageView)
                imageView.visibility = View.VISIBLE
                // The width is written onto the view's existing layout params, so every tile in
                // the row gets the same width.
                imageView.layoutParams.width = width
            } catch (e: Exception) {
                // Hide the tile when the image can't be resolved or loaded
                imageView.visibility = View.GONE
                // Clearing cancels any pending load and drops the image, so a reused tile does not
                // keep showing an earlier picture.
                Glide.with(imageView.context).clear(imageView)
            }
        }
    }
}

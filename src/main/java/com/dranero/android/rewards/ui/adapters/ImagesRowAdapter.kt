/*
 * Lays out a list of image-name rows vertically, with each row holding its own horizontal
 * RecyclerView driven by ImageListAdapter. One tile width is computed up front by the
 * activity-scoped EnrollViewModel. That width is passed down to every row's ImageListAdapter, so
 * all tiles share it.
 */
package com.dranero.android.rewards.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.R.layout as LayoutIds
import app.resources.ViewIds
import com.dranero.android.rewards.view_models.EnrollViewModel

/**
 * The no-argument constructor leaves items and activity unset, and getItemCount would then throw.
 * The secondary constructor is the one that makes the adapter usable.
 */
class ImagesRowAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var items: ArrayList<ArrayList<String>>
    private lateinit var activity: Activity
    private var imageWidth = 0

    /**
     * The tile width is computed once from the first row's size, so every row is laid out as if it
     * had that many images; an empty outer list leaves the width at zero.
     */
    constructor(items: ArrayList<ArrayList<String>>, activity: Activity) : this() {
        this.items = items
        this.activity = activity
        // The activity has to be a FragmentActivity or the cast throws. ViewModelProvider scopes
        // the view model to that activity, so every user in the same activity gets the same
        // instance.
        if (items.isNotEmpty()) this.imageWidth = ViewModelProvider(activity as FragmentActivity)[EnrollViewModel::class.java]
            .calculateTileWidth(activity, items[0].size)
    }

    override fun getItemCount() = items.size

    /**
     * The cast holds because onCreateViewHolder only creates ImagesRowViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImagesRowViewHolder).bind(this.items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImagesRowViewHolder(LayoutInflater.from(activity).inflate(
            LayoutIds.rewards_images_row,
            parent,
            false
        ), this.activity, imageWidth)
    }

    class ImagesRowViewHolder(private val rowView: View, private val activity: Activity, private val imageWidth: Int) :
        RecyclerView.ViewHolder(rowView) {
        fun bind(images: ArrayList<String>) {
            rowView.findViewById<RecyclerView>(ViewIds.images_row_recycler_view)
                .apply {
                    // A new adapter and layout manager are set on each bind, so a reused row shows
                    // only the images of the row now bound.
                    this.adapter = ImageListAdapter(images, activity, imageWidth)
                    this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }
        }
    }
}

/*
 * Builds a header row with a title, a subtitle and an underlined "view items" link, all read from
 * string resource ids once at construction; nothing rebinds them later. The link and the whole
 * header both call the same listener.
 */
package com.dranero.android.rewards.ui.adapters

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds

class ItemsHeaderViewHolder(
    view: View,
    titleRes: Int,
    subtitleRes: Int,
    viewItemsRes: Int,
    viewItemsListener: () -> Unit
) : RecyclerView.ViewHolder(view) {

    private val titleView = view.findViewById<TextView>(ViewIds.title)
    private val subtitleView = view.findViewById<TextView>(ViewIds.subtitle)
    private val viewItemsView = view.findViewById<TextView>(ViewIds.view_items)

    init {
        titleView.text = view.context.getString(titleRes)
        subtitleView.text = view.context.getString(subtitleRes)
        viewItemsView.text = view.context.getString(viewItemsRes)
        // The underline is added to the link's existing paint flags.
        viewItemsView.paintFlags = viewItemsView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        viewItemsView.setOnClickListener { viewItemsListener() }
        // Tapping anywhere on the header runs the same action as tapping the link itself.
        view.setOnClickListener { viewItemsListener() }
    }
}

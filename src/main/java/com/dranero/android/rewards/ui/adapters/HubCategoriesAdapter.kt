/*
 * Shows each sanitized category as a card with a title, subtitle, header image and a nested
 * four-column grid of brand images built with BrandsAdapter. The category list is read once at
 * construction, and a null value becomes an empty list. Each holder keeps its own expanded flag,
 * and switching that flag on reports the holder's position to the view model.
 */
package com.dranero.android.rewards.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.R.drawable as DrawableRes
import com.dranero.android.rewards.R.layout as LayoutIds
import app.resources.ViewIds
import com.dranero.android.rewards.extensions.layoutInflater
import com.dranero.android.rewards.models.Category
import com.dranero.android.rewards.view_models.CategoriesViewModel
import com.bumptech.glide.Glide

class HubCategoriesAdapter(
    private val context: Context,
    private val viewModel: CategoriesViewModel,
) : RecyclerView.Adapter<HubCategoriesAdapter.HubCategoryViewHolder>() {

    private val layoutInflater = context.layoutInflater
    /**
     * This is a snapshot, so later updates to sanitizedCategories are not seen by this adapter.
     */
    private val categories = viewModel.sanitizedCategories.value ?: emptyList()

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: HubCategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HubCategoryViewHolder {
        val itemView =
            layoutInflater.inflate(LayoutIds.rewards_hub_category_item, parent, false)
        return HubCategoryViewHolder(itemView)
    }

    inner class HubCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var expanded = false

        fun bind(category: Category) {

            itemView.findViewById<TextView>(ViewIds.purchase_category_title).text = category.title
            itemView.findViewById<TextView>(ViewIds.purchase_category_subtitle).text =
                category.subtitle

            Glide.with(itemView.context).load(category.headerImage)
                .placeholder(DrawableRes.rewards_placeholder_header_empty)
                .into(itemView.findViewById<ImageView>(ViewIds.purchase_category_header_image))

            itemView.findViewById<RecyclerView>(ViewIds.purchase_category_brands_grid_view)
                .apply {
                    // A fresh layout manager and adapter are set on every bind, so a reused row
                    // shows only the current category's brands. With four columns, ten brands fill
                    // three rows.
                    layoutManager = GridLayoutManager(this@HubCategoriesAdapter.context, 4)
                    // Inside apply, context resolves to the nested RecyclerView's own context.
                    // When brands is null the grid gets no adapter and stays empty.
                    adapter = category.brands?.let { BrandsAdapter(context, it) }
                }
        }

        fun isExpanded() = expanded

        fun setExpanded(expanded: Boolean) {
            // Setting the same value again does nothing, so tracking fires only on a change from
            // collapsed to expanded.
            if (expanded == this.expanded) {
                return
            }

            this.expanded = expanded

            if (this.expanded) {
                // Reports the holder's adapter position at the moment of expanding, not the
                // position it had at bind time.
                viewModel.trackCategoryClick(adapterPosition)
            }
        }
    }
}

/*
 * Lists purchase categories below a single header row. The category list is read once from the
 * view model's LiveData when the adapter is built, and a null value becomes an empty list.
 * Position 0 is always the header, whose title string is set when the holder is created. Positions
 * 1 to n map to categories[position - 1], and getItemViewType decides which holder
 * onCreateViewHolder builds for each position.
 */
package com.dranero.android.rewards.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.R.layout as LayoutIds
import com.dranero.android.rewards.R.string as RewardsStringIds
import app.resources.ViewIds
import com.dranero.android.rewards.extensions.layoutInflater
import com.dranero.android.rewards.models.Category
import com.dranero.android.rewards.ui.HeaderViewHolder
import com.dranero.android.rewards.ui.category.CategoryClickListener
import com.dranero.android.rewards.view_models.CategoriesViewModel
import com.bumptech.glide.Glide

class CategoriesAdapter(private val context: Context, viewModel: CategoriesViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a snapshot, so later updates to the LiveData do not reach this adapter unless a new
     * one is created.
     */
    private val categories = viewModel.categories.value ?: emptyList()
    private val layoutInflater = context.layoutInflater

    /**
     * The extra row is the header, so an empty category list still yields one row holding only the
     * header.
     */
    override fun getItemCount() = categories.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            // The header takes position 0, so each item index shifts down by one; position 3, for
            // example, binds categories[2]. The header holder is skipped here because its content
            // is fixed at creation.
            holder.bind(categories[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        // viewType is the value getItemViewType returned for the position being created.
        if (viewType == TYPE_HEADER) {
            val headerView =
                layoutInflater.inflate(LayoutIds.rewards_list_header, parent, false)
            holder = HeaderViewHolder(
                headerView,
                context.getString(RewardsStringIds.rewards_purchase_title)
            )
        } else {
            val itemView =
                layoutInflater.inflate(LayoutIds.rewards_category_layout, parent, false)
            holder = CategoryViewHolder(itemView)
        }

        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(category: Category?) {
            // A null category leaves the row's views untouched.
            category?.let {
                // Each view is made visible explicitly on every bind, whatever visibility the
                // inflated layout starts with.
                itemView.findViewById<TextView>(ViewIds.category_title_text_view).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.category_title_text_view).text =
                    category.description
                itemView.findViewById<Button>(ViewIds.category_button).visibility = View.VISIBLE
                itemView.findViewById<Button>(ViewIds.category_button).text = category.buttonLabel
                // A new listener is built on each bind, so a reused row always carries the
                // category it currently shows.
                itemView.findViewById<Button>(ViewIds.category_button)
                    .setOnClickListener(CategoryClickListener(category))
                itemView.findViewById<AppCompatImageView>(ViewIds.category_image).visibility =
                    View.VISIBLE
                Glide.with(itemView.context).load(category.image)
                    .into(itemView.findViewById<AppCompatImageView>(ViewIds.category_image))
            }
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}

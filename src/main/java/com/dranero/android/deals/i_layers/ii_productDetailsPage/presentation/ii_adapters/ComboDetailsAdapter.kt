/*
 * Lists a fixed set of combo items and scales each shown amount by a multiplier set from outside;
 * changing it rebinds every row.
 */
package com.dranero.android.deals.i_layers.ii_productDetailsPage.presentation.ii_adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.deals.R
import com.dranero.android.deals.datasource.model.PromotionItem
import com.dranero.android.deals.iii_components.extensions.inflate
import com.dranero.android.deals.iii_components.extensions.updateDrawable

/** The items (or free goods) of a combo, each with how many come with the chosen number of combos. */
class ComboDetailsAdapter(private val items: List<PromotionItem>) : RecyclerView.Adapter<ComboDetailsAdapter.ItemHolder>() {

    /**
     * 0 until set; binding treats anything below 1 as one combo.
     */
    private var multiplier = 0

    /**
     * Holds no view references; views are looked up by id on each bind.
     */
    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    /** Shows each item's amount for [multiplier] combos. */
    fun updateItemsAmountWithMultiplierAndNotify(multiplier: Int) {
        this.multiplier = multiplier
        /**
         * Every row's amount depends on the multiplier, so all rows are rebound.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The row is inflated without being attached to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(parent.inflate(R.layout.deals_combo_details_item))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<ImageView>(R.id.ivComboDetailsItemImage).updateDrawable(item.image)
        holder.itemView.findViewById<TextView>(R.id.tvComboDetailsItemName).text = item.name
        // E.g. qty 3 with multiplier 4 shows 12; with multiplier 0 it shows 3.
        holder.itemView.findViewById<TextView>(R.id.tvComboDetailsItemAmount).text =
            holder.itemView.context.getString(R.string.deals_combo_item_amount, item.qty * maxOf(multiplier, 1))
    }
}

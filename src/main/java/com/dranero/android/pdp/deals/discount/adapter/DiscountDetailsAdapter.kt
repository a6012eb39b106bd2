/*
 * Shows one list row per discount step: each row is inflated from the discount details row layout,
 * and the view holder's bind fills it with the item at that position.
 */
package com.dranero.android.pdp.deals.discount.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.R

class DiscountDetailsAdapter(
    var items: List<DiscountDetailsItemViewHolder.DiscountPriceProps>,
) : RecyclerView.Adapter<DiscountDetailsItemViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DiscountDetailsItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountDetailsItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params resolve.
        return DiscountDetailsItemViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.pdp_discount_details_list_item_holder, parent, false))
    }
}

/*
 * Shows a fixed list of brands as image rows, each loaded by Glide from the brand's image with a
 * placeholder drawable while it loads. The list and the layout inflater are captured once at
 * construction, so the adapter never sees later changes to the list.
 */
package com.dranero.android.rewards.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.R.drawable as DrawableRes
import com.dranero.android.rewards.R.layout as LayoutIds
import app.resources.ViewIds
import com.dranero.android.rewards.extensions.layoutInflater
import com.dranero.android.rewards.models.Brand
import com.bumptech.glide.Glide

class BrandsAdapter(
    context: Context,
    private val brands: List<Brand>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater = context.layoutInflater

    override fun getItemCount() = brands.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns a BrandViewHolder, so this check always passes
        // here; any other holder type would be left unbound.
        if (holder is BrandViewHolder) {
            holder.bind(brands[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        val view =
            layoutInflater.inflate(LayoutIds.rewards_category_brand_item, parent, false)
        return BrandViewHolder(view)
    }

    inner class BrandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(brand: Brand) {
            Glide.with(itemView.context).load(brand.image)
                .placeholder(DrawableRes.rewards_placeholder_brands_empty)
                .into(itemView.findViewById<ImageView>(ViewIds.brand_image))
        }
    }
}

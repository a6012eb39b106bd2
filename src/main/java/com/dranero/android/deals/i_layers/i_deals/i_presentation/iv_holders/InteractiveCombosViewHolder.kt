/*
 * Binds a combo promotion row by showing its image and its title, using an empty title when it is
 * null, and underlining the view-details label. The holder keeps no state and attaches no click
 * handling.
 */
package com.dranero.android.deals.i_layers.i_deals.i_presentation.iv_holders

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.deals.R
import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.iii_components.extensions.updateDrawable
import com.dranero.android.deals.iii_components.extensions.underLine

class InteractiveCombosViewHolder(
        itemView: View) : RecyclerView.ViewHolder(itemView) {

    private fun updateComboTitle(view : View, title: String?) =
        with(view.findViewById<TextView>(R.id.tvComboTitle)) {
            text = title ?: ""
        }

    private fun updateImage(view: View, image: String?) =
        with(view.findViewById<AppCompatImageView>(R.id.ivComboImage)) {
            updateDrawable(image)
        }

    fun bind(unifiedPromotion: Promotion) {
        val view = itemView

        updateImage(view, unifiedPromotion.image)
        updateComboTitle(view, unifiedPromotion.title)
        // Only the underline is applied; the label's text is left as it is.
        with(view.findViewById<TextView>(R.id.tvViewDetails)) {
            underLine()
        }
    }
}

/*
 * Row with a button that gets the given click callback on each bind.
 */
package com.dranero.android.checkout.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.cartcheckout.commons.adapter.AdapterItem
import com.dranero.android.checkout.R

class FreeGoodsSectionItemGroup(private val selectFreeGoodsClickListener: (View) -> Unit) : AdapterItem(R.layout.select_free_goods_section) {
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder): Unit = with(viewHolder.itemView) {
        // The Kotlin lambda is passed as the click listener and receives the clicked view.
        findViewById<AppCompatButton>(R.id.openFreeGoodsListButton).apply {
            setOnClickListener(selectFreeGoodsClickListener)
        }
    }
}

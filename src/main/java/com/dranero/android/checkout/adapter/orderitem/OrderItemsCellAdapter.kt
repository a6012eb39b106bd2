/*
 * Shows an order's free goods as a nested list inside a single checkout cell. The cell keeps one
 * FreeGoodAdapter for its whole life and attaches it to the cell's inner RecyclerView on each
 * bind, while setOrderInfo passes the order's free goods into that same adapter. Because the
 * adapter object never changes, setOrderInfo can run before or after binding and the rows still
 * appear. FreeGoodAdapter flattens the items of every free good into one list and drops items
 * whose quantity is not positive. Each row shows the unit price struck through, hides the extra
 * price lines and labels the total as free.
 */
package com.dranero.android.checkout.adapter.orderitem

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.numberToQuantity
import app.ui.extensions.strikethrough
import com.dranero.android.checkout.R.color as ColorResources
import app.resources.drawable.IdResources
import com.dranero.android.checkout.R.layout as LayoutResources
import app.resources.drawable.StringResources2 as StringResources
import com.dranero.android.cartcheckout.commons.adapter.AdapterItem
import com.dranero.android.checkout.entity.FreeGood2
import com.dranero.android.checkout.entity.FreeGoodItem2
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.sdk.commons.extensions.getColorCompat
import com.dranero.android.sdk.commons.extensions.inflate
import com.google.android.material.textview.MaterialTextView

class OrderItemsCellAdapter : AdapterItem(LayoutResources.order_items) {

    /**
     * Created once per cell, so the goods set through setOrderInfo survive the view holder being
     * rebound or recycled.
     */
    private val freeGoodAdapter = FreeGoodAdapter()

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val orderItemRecyclerView =
            viewHolder.itemView.findViewById<RecyclerView>(IdResources.order_item_rv)
        // This is set again on every bind so that a recycled holder shows this cell's goods; the
        // data itself stays in freeGoodAdapter.
        orderItemRecyclerView.adapter = freeGoodAdapter
    }

    /**
     * Returns this cell via apply so the call can be chained where the cell is built.
     */
    fun setOrderInfo(orderInfo: OrderInfo) = apply {
        freeGoodAdapter.setFreeGoods(orderInfo.freeGoods)
    }

    private class FreeGoodAdapter : RecyclerView.Adapter<FreeGoodAdapter.FreeGoodViewHolder>() {

        private val goods = mutableListOf<FreeGoodItem2>()

        override fun getItemCount(): Int {
            return goods.size
        }

        override fun onBindViewHolder(holder: FreeGoodViewHolder, position: Int) {
            holder.bind(goods[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeGoodViewHolder {
            return FreeGoodViewHolder(parent.inflate(LayoutResources.order_item_cell))
        }

        fun setFreeGoods(freeGoodList: Iterable<FreeGood2>) = apply {
            goods.clear()
            for (freeGood in freeGoodList) {
                for (item in freeGood.items) {
                    // For example, a free good with items of quantity 2 and 0, followed by another
                    // with one item of quantity 1, gives two rows in that order.
                    if (item.quantity > 0) goods.add(item)
                }
            }
            // A full refresh is used because the whole list is rebuilt rather than changed item by
            // item.
            notifyDataSetChanged()
        }

        private class FreeGoodViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            /**
             * The strike-through unit price in the info color and the "free" total in the discount
             * color mark the item as given at no cost.
             */
            fun bind(good: FreeGoodItem2) {
                itemView.findViewById<MaterialTextView>(IdResources.itemCostLine1)
                    .strikethrough(true)

                itemView.findViewById<MaterialTextView>(IdResources.itemCostLine1)
                    .text = good.getFormattedUnitPrice()

                itemView.findViewById<MaterialTextView>(IdResources.itemCostLine1)
                    .setTextColor(
                        itemView.context.getColorCompat(ColorResources.calendar_info_color)
                    )

                itemView.findViewById<MaterialTextView>(IdResources.itemTitle).text = good.name
                itemView.findViewById<MaterialTextView>(IdResources.itemDescription).text = good.volumetry
                itemView.findViewById<MaterialTextView>(IdResources.itemCostLine2).visibility = View.GONE
                itemView.findViewById<MaterialTextView>(IdResources.itemDiscount).visibility = View.GONE

                itemView.findViewById<MaterialTextView>(IdResources.itemQuantity).text =
                    itemView.context.numberToQuantity(good.quantity)
                itemView.findViewById<MaterialTextView>(IdResources.itemTotalCost)
                    .setText(StringResources.checkout_item_free)
                itemView.findViewById<MaterialTextView>(IdResources.itemTotalCost).setTextColor(
                    itemView.context.getColorCompat(ColorResources.order_summary_discount_color)
                )
            }
        }
    }
}

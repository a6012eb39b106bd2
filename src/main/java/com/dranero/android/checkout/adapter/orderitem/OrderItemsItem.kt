/*
 * Shows the order's products as a list nested inside this adapter item. Each bind builds a new
 * OrderItemAdapter, fills it with orderInfo.products and sets it on the inner RecyclerView. The
 * adapter keeps its own copy of the products and creates one OrderItemViewHolder per cell.
 * bindProduct then fills in title, quantity, discount label, prices, price color, description and
 * the recycle icon. Products with isPointsUnit get the points string after their displayed prices
 * and have their description hidden.
 */
package com.dranero.android.checkout.adapter.orderitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.checkout.R.color as ColorResources
import app.resources.drawable.DrawableIds
import app.resources.drawable.IdResources
import com.dranero.android.checkout.R.layout as LayoutResources
import app.resources.drawable.StringResources2
import app.ui.extensions.numberToQuantity
import app.ui.extensions.strikethrough
import com.dranero.android.cartcheckout.commons.adapter.AdapterItem
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.Product
import com.dranero.android.sdk.commons.extensions.getColorCompat
import com.dranero.android.sdk.commons.extensions.getDrawableCompat
import com.dranero.android.sdk.commons.extensions.inflate
import com.google.android.material.textview.MaterialTextView

internal class OrderItemsItem(
    private val orderInfo: OrderInfo
) : AdapterItem(LayoutResources.order_items) {

    override fun bindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        viewHolder.itemView.run {
            // Setup RecyclerView
            val orderItemAdapter = OrderItemAdapter().updateProducts(orderInfo.products)
            findViewById<RecyclerView>(IdResources.order_item_rv).adapter = orderItemAdapter
        }
    }

    internal class OrderItemAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder>() {

        private val products = mutableListOf<Product>()

        override fun onCreateViewHolder(parent: android.view.ViewGroup, i: Int): OrderItemViewHolder {
            return OrderItemViewHolder(parent.inflate(LayoutResources.order_item_cell))
        }

        override fun onBindViewHolder(holder: OrderItemViewHolder, i: Int) {
            holder.bindProduct(products[i])
        }

        override fun getItemCount(): Int {
            return products.size
        }

        /**
         * The list is cleared and refilled, so the adapter holds a copy; later changes to the
         * passed iterable show only after another call. notifyDataSetChanged redraws every row.
         */
        fun updateProducts(productList: Iterable<Product>): OrderItemAdapter {
            products.run {
                clear()
                addAll(productList)
            }
            notifyDataSetChanged()
            return this
        }

        class OrderItemViewHolder(private val rootView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(rootView) {

            fun bindProduct(product: Product) {

                // Points products get the points suffix after the value
                fun Product.formatPrice(getterFun: Product.() -> String): String =
                    "${getterFun(this)}${if (isPointsUnit) rootView.context.getString(StringResources2.checkout_points) else ""}"

                rootView.findViewById<MaterialTextView>(IdResources.itemTitle).run {
                    text = product.title
                }
                rootView.findViewById<MaterialTextView>(IdResources.itemQuantity).run {
                    text = context.numberToQuantity(product.quantity)
                }

                rootView.findViewById<MaterialTextView>(IdResources.itemDiscount).run {
                    // A blank label clears the text and hides the view. Otherwise the
                    // order_summary_discount string is appended to the label.
                    val discountLabel = product.discountLabel
                    text = if (discountLabel.isBlank()) ""
                    else "$discountLabel${rootView.context.getString(StringResources2.order_summary_discount)}"
                    if (text?.isNotBlank() == true) visibility = View.VISIBLE
                    else visibility = View.GONE
                }

                // struck-through price, shown only when discounted
                rootView.findViewById<MaterialTextView>(IdResources.itemCostLine2).run {
                    visibility =
                        if (product.isDiscounted) View.VISIBLE
                        else View.GONE
                    // This price uses formattedPrice directly, without the points suffix that
                    // formatPrice adds.
                    text = product.formattedPrice
                    strikethrough(true)
                }
                rootView.findViewById<MaterialTextView>(IdResources.itemTotalCost).run {
                    // For example, if displayTotal returns "120" and isPointsUnit is true, the
                    // text is "120" followed by the checkout_points string; otherwise it is just
                    // "120".
                    text = product.formatPrice(Product::displayTotal)
                }
                // Discounted products show the unit price and total in the discount color, others
                // in black. Both colors are set on every bind, so a recycled cell never keeps the
                // color of the previous product.
                val priceColor = rootView.context.getColorCompat(
                    if (product.isDiscounted) ColorResources.order_summary_discount_color
                    else android.R.color.black
                )
                rootView.findViewById<MaterialTextView>(IdResources.itemCostLine1).run {
                    text = product.formatPrice(Product::displayPrice)
                    setTextColor(priceColor)
                }
                rootView.findViewById<MaterialTextView>(IdResources.itemTotalCost).run {
                    setTextColor(priceColor)
                }

                rootView.findViewById<MaterialTextView>(IdResources.itemDescription).run {
                    text = product.description
                    // Points products hide the description, which also hides the recycle icon
                    // drawn on it.
                    visibility = if (product.isPointsUnit) View.GONE else View.VISIBLE
                }

                // Returnable
                if (product.returnable) {
                    // The recycle icon sits at the end of the description text.
                    rootView.findViewById<MaterialTextView>(IdResources.itemDescription).setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        rootView.context.getDrawableCompat(DrawableIds.ic_recycle),
                        null
                    )
                } else {
                    // Drawables are cleared explicitly because recycled cells would otherwise keep
                    // the icon of a returnable product bound earlier.
                    rootView.findViewById<MaterialTextView>(IdResources.itemDescription).setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }
}

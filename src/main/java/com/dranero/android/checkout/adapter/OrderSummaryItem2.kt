/*
 * Fills the order summary block with money values from an OrderSummary. The discount, delivery fee
 * and delivery cost rows each have a value view and a label view, and both are shown only when
 * that amount is strictly greater than zero. A zero or negative amount hides both views of the
 * row. Every value, hidden or not, is then formatted through LocaleManager.formatNumber. This
 * method never changes the visibility of the tax, subtotal, total or deposit rows.
 */
package com.dranero.android.checkout.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.drawable.IdResources
import com.dranero.android.checkout.R.layout as LayoutResources
import com.dranero.android.cartcheckout.commons.adapter.AdapterItem
import com.dranero.android.checkout.core.LocaleManager
import com.dranero.android.checkout.entity.OrderSummary
import com.google.android.material.textview.MaterialTextView
import java.math.BigDecimal

internal class OrderSummaryItem2(private val summary: OrderSummary) :
    AdapterItem(LayoutResources.order_summary) {

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.run {
            // For example, a discount of 0.00 hides the discount value and label, and 2.50 shows
            // them both; the label below uses the same test.
            findViewById<MaterialTextView>(IdResources.discountValue).visibility =
                if (summary.discount > BigDecimal.ZERO) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            findViewById<MaterialTextView>(IdResources.discountText).visibility =
                if (summary.discount > BigDecimal.ZERO) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // The delivery fee row depends on summaryDeliveryCost.
            findViewById<MaterialTextView>(IdResources.deliveryFeeValue).visibility =
                if (summary.summaryDeliveryCost > BigDecimal.ZERO) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            findViewById<MaterialTextView>(IdResources.deliveryFeeText).visibility =
                if (summary.summaryDeliveryCost > BigDecimal.ZERO) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // The row with the deliveryCost ids depends on chargeAmount, not on
            // summaryDeliveryCost.
            findViewById<MaterialTextView>(IdResources.deliveryCostValue).visibility =
                if (summary.chargeAmount > BigDecimal.ZERO) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            findViewById<MaterialTextView>(IdResources.deliveryCostText).visibility =
                if (summary.chargeAmount > BigDecimal.ZERO) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // The discount is negated for display, so a discount of 5.00 is formatted from -5.00.
            // Texts are set even on hidden rows.
            findViewById<MaterialTextView>(IdResources.discountValue).text = LocaleManager.formatNumber(summary.discount.negate())
            findViewById<MaterialTextView>(IdResources.taxValue).text = LocaleManager.formatNumber(summary.tax)
            findViewById<MaterialTextView>(IdResources.deliveryFeeValue).text = LocaleManager.formatNumber(summary.summaryDeliveryCost)
            findViewById<MaterialTextView>(IdResources.deliveryCostValue).text = LocaleManager.formatNumber(summary.chargeAmount)
            findViewById<MaterialTextView>(IdResources.subtotalValue).text = LocaleManager.formatNumber(summary.subtotal)
            findViewById<MaterialTextView>(IdResources.totalValue).text = LocaleManager.formatNumber(summary.total)
            findViewById<MaterialTextView>(IdResources.depositValue).text = LocaleManager.formatNumber(summary.deposit)
        }
    }
}

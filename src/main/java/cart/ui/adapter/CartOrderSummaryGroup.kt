/*
 * Binds the order summary row of the cart list. Subtotal and total always show formatted, while
 * deposit, tax and discount rows appear only for positive amounts. Each row's shimmer loading
 * state follows getSelected(), so the same bind shows either values or placeholders.
 */
package cart.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.cart.R.layout as LayoutIds
import app.cart.usecase.ResourceIds
import com.dranero.android.cart.adapter.group.GroupItem
import com.dranero.android.cart.components.OrderSummaryItem
import com.dranero.android.cart.core.format.NumberFormatter
import com.dranero.android.cart.entity.OrderSummary
import java.math.BigDecimal

internal open class CartOrderSummaryGroup(private val orderSummary: OrderSummary) : GroupItem(LayoutIds.cart_order_summary_item) {
    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        with(viewHolder.itemView) {
            findViewById<OrderSummaryItem>(ResourceIds.orderSummaryItemSubtotal).setSummaryValue(
                NumberFormatter.format(orderSummary.subtotal)
            )
            findViewById<OrderSummaryItem>(ResourceIds.orderSummaryItemTotal).setSummaryValue(
                NumberFormatter.format(orderSummary.total)
            )

            findViewById<OrderSummaryItem>(ResourceIds.orderSummaryItemDeposit).bindItem(orderSummary.deposit)
            findViewById<OrderSummaryItem>(ResourceIds.orderSummaryItemTax).bindItem(orderSummary.tax)
            // The discount is a Double, so it is wrapped in BigDecimal before the same positive
            // check; a discount of 0.0 hides its row.
            findViewById<OrderSummaryItem>(ResourceIds.orderSummaryItemDiscount).bindItem(BigDecimal(orderSummary.discount))

            // Shimmer loading
            findViewById<OrderSummaryItem>(ResourceIds.orderSummaryItemSubtotal).setLoading(getSelected())
            findViewById<OrderSummaryItem>(ResourceIds.orderSummaryItemTotal).setLoading(getSelected())
            findViewById<OrderSummaryItem>(ResourceIds.orderSummaryItemDeposit).setLoading(getSelected())
            findViewById<OrderSummaryItem>(ResourceIds.orderSummaryItemTax).setLoading(getSelected())
            findViewById<OrderSummaryItem>(ResourceIds.orderSummaryItemDiscount).setLoading(getSelected())
        }
    }

    // Shows the row only for positive amounts
    private fun OrderSummaryItem.bindItem(value: BigDecimal) {
        // Zero and negative amounts hide the row without setting any text; for example, a tax of 0
        // gives GONE, while 1.50 shows a formatted value.
        visibility = if (value > BigDecimal.ZERO) View.VISIBLE else View.GONE
        if (value > BigDecimal.ZERO) {
            setSummaryValue(NumberFormatter.format(value))
        }
    }
}

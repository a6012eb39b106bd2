/*
 * Fills one discount-step row with three things: a quantity range, a discount-rate label and a
 * price component. Each value comes from a DiscountPriceProps, which pairs the step's data with
 * its render props.
 */
package com.dranero.android.pdp.deals.discount.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.PriceViewComponentV2
import com.dranero.android.pdp.components.PriceViewPropsV2
import com.dranero.android.pdp.datasource.model.PromotionPriceStep
import java.text.DecimalFormat

class DiscountDetailsItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    private fun buildSteppedDiscountRateText(step: PromotionPriceStep, context: Context): String {
        // "0.#" keeps at most one fraction digit and drops a trailing zero, so 15.0 shows as "15"
        // and 12.46 as "12.5".
        val discount = DecimalFormat("0.#").format(step.discountRate)
        val discountString = context.getString(R.string.pdp_discount_details_stepped_discount_discount_range)
        return discountString.format(discount)
    }

    fun bind(priceProps: DiscountPriceProps) {
        // The string resource's placeholders are filled with stepStart and then stepEnd, in that
        // order. The views are looked up again on every bind.
        itemView.findViewById<AppCompatTextView>(R.id.textViewQuantity).text =
            view.context.getString(R.string.pdp_discount_details_stepped_discount_quantity_range)
                .format(priceProps.prices.stepStart, priceProps.prices.stepEnd)

        itemView.findViewById<AppCompatTextView>(R.id.textViewDiscount).text =
            buildSteppedDiscountRateText(priceProps.prices, view.context)

        itemView.findViewById<PriceViewComponentV2>(R.id.priceViewComponent)
            .render(priceProps.priceViewProps)
    }

    /**
     * A row's input. priceViewProps goes to the price component, while prices supplies the
     * quantity range and the discount rate.
     */
    data class DiscountPriceProps(
        val priceViewProps: PriceViewPropsV2,
        val prices: PromotionPriceStep
    )
}

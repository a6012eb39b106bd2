/*
 * Shows a current price, an optional struck-through original price and an optional price-per-unit
 * line, all from PriceViewProps. The layout is inflated and added to the parent at construction.
 * Its three text views are looked up lazily. Each render first fills text and visibility from the
 * props and then applies colors, text sizes, weight and margins from the style. The style part
 * runs even when props are null. When an original price is shown, the per-unit line is re-anchored
 * in the ConstraintLayout to sit after it.
 */
package com.dranero.android.pdp.components

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.extensions.setMargin
import com.dranero.android.sdk.commons.extensions.currencyFormattedWithDefaults
import com.dranero.android.sdk.commons.extensions.hide
import com.dranero.android.sdk.commons.extensions.show

class PriceViewComponent(
        lifecycleOwner: LifecycleOwner,
        parent: ViewGroup,
        builder: ComponentBuilder<PriceViewProps, Actions, PriceViewStyle>,
        @IdRes val id: Int? = null
) : UiComponent<PriceViewProps, Actions, PriceViewStyle>(lifecycleOwner, builder) {

    private val view: View = LayoutInflater.from(parent.context).inflate(R.layout.pdp_price_view_component, parent, false)

    init {
        parent.addView(view)
    }

    val price: TextView by lazy {
        view.findViewById<TextView>(R.id.realPrice)
    }

    val oldPrice: TextView by lazy {
        view.findViewById<TextView>(R.id.originalPrice)
    }

    val pricePerUnit: TextView by lazy {
        view.findViewById<TextView>(R.id.pricePerUnit)
    }

    override fun render() {

        view.context.run {

            // The id is set on every render. When no id was given, a new generated id replaces the
            // old one on each call.
            view.id = id ?: ViewCompat.generateViewId()

            props?.let {

                // With price 10.0 and discountPrice 8.0 the main text shows 8.0 and oldPrice is
                // 10.0. Without a discount the main text shows 10.0 and oldPrice is null.
                val price = it.discountPrice ?: it.price
                val oldPrice = if (it.discountPrice == null) null else it.price
                // A unit price of 0.0 counts as missing, the same as null.
                val pricePerUnit = if (it.pricePerUnit == 0.0) null else it.pricePerUnit
                // Prepends a slash to the unit, so "kg" becomes "/kg".
                val unitOfMeasurement = if (it.unitOfMeasurement == null) null else "/${it.unitOfMeasurement}"

                this@PriceViewComponent.price.text = currencyFormattedWithDefaults(it.locale, price)

                if (oldPrice == null) {
                    this@PriceViewComponent.oldPrice.hide()
                } else if ((it.discountPrice ?: 0.0) >= it.price) {
                    this@PriceViewComponent.oldPrice.hide()
                } else {
                    this@PriceViewComponent.oldPrice.setStrikeThroughText(currencyFormattedWithDefaults(it.locale, oldPrice))
                    this@PriceViewComponent.oldPrice.show()

                    // reset clears the existing constraints. The per-unit text is then centered
                    // vertically on the original price and placed after its end.
                    val params = (this@PriceViewComponent.pricePerUnit.layoutParams as ConstraintLayout.LayoutParams).apply {
                        reset()
                        topToTop = this@PriceViewComponent.oldPrice.id
                        bottomToBottom = this@PriceViewComponent.oldPrice.id
                        startToEnd = this@PriceViewComponent.oldPrice.id
                    }
                }

                if (pricePerUnit != null) {
                    // The resource string receives the locale-formatted unit price and the
                    // slash-prefixed unit.
                    this@PriceViewComponent.pricePerUnit.text = String.format(getString(R.string.pdp_price_per_unit), currencyFormattedWithDefaults(it.locale, pricePerUnit), unitOfMeasurement)
                }
                // Both a unit price and a unit are needed, so a unit price without a unit is set
                // but stays hidden.
                if (pricePerUnit == null || unitOfMeasurement == null) {
                    this@PriceViewComponent.pricePerUnit.hide()
                } else {
                    this@PriceViewComponent.pricePerUnit.show()
                }
            }

            val style = style ?: PriceViewStyle()

            val verticalMargin = resources.getDimension(style.verticalMargin).toInt()

            val horizontalMargin = resources.getDimension(style.horizontalMargin).toInt()

            // The promotion color is chosen whenever any discount is present, even one that hides
            // the original price.
            val textStyle = if (props?.discountPrice == null) style.priceColor else style.promotionPriceColor

            this@PriceViewComponent.price.setTextColor(ContextCompat.getColor(this@PriceViewComponent.view.context, textStyle))
            // setTextSize with a plain float treats the value as scaled pixels (sp).
            this@PriceViewComponent.price.setTextSize(style.priceTextSize)

            this@PriceViewComponent.oldPrice.setTextColor(ContextCompat.getColor(this@PriceViewComponent.view.context, style.discountPriceColor))
            this@PriceViewComponent.oldPrice.setTextSize(style.discountPriceTextSize)

            this@PriceViewComponent.pricePerUnit.setTextColor(ContextCompat.getColor(this@PriceViewComponent.view.context, style.pricePerUnitColor))
            this@PriceViewComponent.pricePerUnit.setTextSize(style.pricePerUnitTextSize)
            (this@PriceViewComponent.pricePerUnit.layoutParams as ConstraintLayout.LayoutParams).marginStart = horizontalMargin / 2

            this@PriceViewComponent.price.formatTextView(style.isPriceBold)
            this@PriceViewComponent.oldPrice.formatTextView(style.isDiscountPriceBold)
            this@PriceViewComponent.pricePerUnit.formatTextView(style.isPricePerUnitBold)

            this@PriceViewComponent.view.setMargin(verticalMargin, horizontalMargin)
        }

    }

    /**
     * A null typeface with a style applies that style to the default typeface.
     */
    private fun TextView.formatTextView(bold: Boolean) = setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)

    class Builder : ComponentBuilder<PriceViewProps, Actions, PriceViewStyle>(
        style = PriceViewStyle()
    )
}

/*
 * A ConstraintLayout view that shows a price and an optional struck-through original price. It is
 * styled from XML attributes instead of a builder. Kotlin runs init blocks and property
 * initializers in declaration order. So the layout is inflated first, then the two text views are
 * found, then the attributes are read into a PriceViewStyleV2 and applied. Callers can restyle
 * later through applyStyle and fill the text through render.
 */
package com.dranero.android.pdp.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dranero.android.pdp.R
import com.dranero.android.sdk.commons.extensions.currencyFormattedWithDefaults
import com.dranero.android.sdk.commons.extensions.hide
import com.dranero.android.sdk.commons.extensions.show

class PriceViewComponentV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Inflating with this as the root attaches the layout's children to this view. The
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.pdp_price_view_component_v2,this)
    }

    val textViewPrice: TextView = findViewById(R.id.realPrice)
    val textViewOldPrice: TextView = findViewById(R.id.originalPrice)

    init {
        // The attributes are read once and recycled before the style is applied, so the array is
        // not touched after recycle.
        val styles = context.obtainStyledAttributes(attrs, R.styleable.PriceViewComponentV2, 0, 0)

        // These are the fallbacks used when an XML attribute is absent: two color resources, text
        // sizes of 20 and 16, the price in bold and the original price not bold.
        val priceColor = styles.getResourceId(R.styleable.PriceViewComponentV2_priceColor, R.color.color016)
        val priceDiscountColor = styles.getResourceId(R.styleable.PriceViewComponentV2_discountPriceColor, R.color.color019)
        val priceTextSize = styles.getFloat(R.styleable.PriceViewComponentV2_priceTextSize, 20f)
        val discountPriceTextSize = styles.getFloat(R.styleable.PriceViewComponentV2_discountPriceTextSize, 16f)
        val priceIsBold = styles.getBoolean(R.styleable.PriceViewComponentV2_isPriceBold, true)
        val discountPriceIsBold = styles.getBoolean(R.styleable.PriceViewComponentV2_isDiscountPriceBold, false)

        val priceStyle = PriceViewStyleV2(
            priceTextSize,discountPriceTextSize,priceColor,priceDiscountColor,priceIsBold,discountPriceIsBold
        )

        styles.recycle()
        applyStyle(priceStyle)
    }

    private fun TextView.formatTextView(bold: Boolean) = setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)

    fun applyStyle(priceViewStyle: PriceViewStyleV2) {
        textViewPrice.setTextColor(ContextCompat.getColor(context!!, priceViewStyle.priceColor))
        textViewPrice.setTextSize(priceViewStyle.priceTextSize)

        textViewOldPrice.setTextColor(ContextCompat.getColor(context, priceViewStyle.discountPriceColor))
        // Assigning textSize also uses sp, matching the setTextSize call for the main price.
        textViewOldPrice.textSize = priceViewStyle.discountPriceTextSize

        textViewPrice.formatTextView(priceViewStyle.isPriceBold)
        textViewOldPrice.formatTextView(priceViewStyle.isDiscountPriceBold)
    }

    /**
     * A null props leaves the current text and visibility unchanged.
     */
    fun render(props : PriceViewPropsV2?){
        props?.let {
            val price = it.discountPrice ?: it.price
            val oldPrice = if (it.discountPrice == null) null else it.price

            textViewPrice.text = currencyFormattedWithDefaults(it.locale, price)

            if (oldPrice == null) {
                textViewOldPrice.hide()
            } else if ((it.discountPrice ?: 0.0) >= it.price) {
                textViewOldPrice.hide()
            } else {
                textViewOldPrice.setStrikeThroughText(currencyFormattedWithDefaults(it.locale, oldPrice))
                textViewOldPrice.show()
            }
        }
    }
}

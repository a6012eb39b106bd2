/*
 * A label and value row for an order summary, with a shimmer placeholder over the value while
 * loading. Construction inflates the layout into the view itself, looks up the two text views and
 * the shimmer, then applies label, value, color and text size from XML attributes. Setup runs from
 * init, so the lateinit views are assigned before any setter can be called. The public setters let
 * callers change these values later.
 */
package com.dranero.android.cart.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.cart.R

class OrderSummaryItem(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var textViewLabel: TextView
    private lateinit var textViewValue: TextView
    private lateinit var shimmerLoading: ShimmerLoading

    init {
        setup(context, attrs)
    }

    fun setLoading(isLoading: Boolean) {
        shimmerLoading.setLoading(isLoading)
    }

    fun setSummaryColor(@ColorInt color: Int) {
        textViewLabel.setTextColor(color)
        textViewValue.setTextColor(color)
    }

    fun setSummaryLabel(label: String) {
        textViewLabel.text = label
    }

    fun setSummaryValue(value: String) {
        textViewValue.text = value
    }

    fun setTextSize(size: Int) {
        // Sizes are raw pixels, which matches getDimensionPixelSize in setup, so a value read from
        // XML is not scaled a second time.
        textViewLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        textViewValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    private fun setup(context: Context, attrs: AttributeSet) {
        LayoutInflater.from(context).inflate(R.layout.cart_order_summary_label_item, this, true)

        textViewLabel = findViewById(R.id.textViewSummaryLabel)
        textViewValue = findViewById(R.id.textViewSummaryValue)
        shimmerLoading = findViewById(R.id.shimmerTextViewSummaryValue)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.OrderSummaryItem,
            0,
            0
        )

        // A missing label or value attribute gives empty text rather than null.
        setSummaryLabel(typedArray.getString(R.styleable.OrderSummaryItem_label).orEmpty())
        setSummaryValue(typedArray.getString(R.styleable.OrderSummaryItem_value).orEmpty())
        setSummaryColor(typedArray.getColor(R.styleable.OrderSummaryItem_summaryColor, Color.BLACK))
        // The default of 0 means the attribute is absent, and only a positive size overrides the
        // size set in the inflated layout.
        typedArray.getDimensionPixelSize(R.styleable.OrderSummaryItem_android_textSize, 0).also {
            if (it > 0) {
                setTextSize(it)
            }
        }

        // Recycled only after every attribute is read; the typed array must not be used after
        // this.
        typedArray.recycle()
    }

}

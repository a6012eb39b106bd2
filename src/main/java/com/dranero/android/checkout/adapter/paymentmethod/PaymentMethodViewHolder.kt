/*
 * Shows one selectable payment method row. bind stores the option, copies its flag into the view's
 * selected state and the checkmark visibility, and fills in the name and icon from the method's
 * resources. The click listener is attached once in init and passes the currently bound option to
 * onChanged. When allowReselect is false, a click on the row that is already selected does
 * nothing. Factory.create inflates the row layout and builds the holder.
 */
package com.dranero.android.checkout.adapter.paymentmethod

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.loadDrawable
import app.resources.drawable.IdResources
import com.dranero.android.checkout.R.layout as LayoutResources
import com.dranero.android.sdk.commons.extensions.inflate
import com.google.android.material.textview.MaterialTextView

class PaymentMethodViewHolder(
    rootView: View,
    val allowReselect: Boolean,
    private val onChanged: (PaymentMethodOption) -> Unit
) : RecyclerView.ViewHolder(rootView) {

    /**
     * Reading this field before the first bind, for example on a very early click, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentOption: PaymentMethodOption

    private val clickListener = View.OnClickListener {
        if (allowReselect || !paymentOption.isSelected) {
            onChanged(paymentOption)
        }
    }

    fun bind(option: PaymentMethodOption) {
        paymentOption = option
        itemView.isSelected = option.isSelected
        itemView.findViewById<AppCompatImageView>(IdResources.paymentMethodOptionCheckmark).visibility = if (itemView.isSelected) View.VISIBLE else View.GONE
        itemView.findViewById<MaterialTextView>(IdResources.paymentMethodOptionName).setText(paymentOption.method.resource)
        itemView.findViewById<AppCompatImageView>(IdResources.paymentMethodOptionIcon).setImageDrawable(loadDrawable(paymentOption.method.iconDrawableResource))
    }

    init {
        itemView.setOnClickListener(clickListener)
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            allowReselect: Boolean,
            onChanged: (PaymentMethodOption) -> Unit
        ): PaymentMethodViewHolder {
            val view = parent.inflate(LayoutResources.payment_method_option_item)
            return PaymentMethodViewHolder(view, allowReselect, onChanged)
        }
    }
}

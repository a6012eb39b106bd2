/*
 * Shows the selected payment method's name and icon, with an underlined button to change it. The
 * selection starts as the config's default method. The change button passes the current selection
 * to changeClickListener, and selectPaymentMethod stores a new method and notifies
 * paymentMethodSelectedListener. selectPaymentMethod does not touch any view, so the name and icon
 * shown change only on the next bindViewHolder.
 */
package com.dranero.android.checkout.adapter

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.resources.drawable.IdResources
import com.dranero.android.checkout.R.layout as LayoutResources
import app.ui.extensions.underline
import com.dranero.android.cartcheckout.commons.adapter.AdapterItem
import com.dranero.android.checkout.core.ConfigurationSettings
import com.dranero.android.checkout.entity.PaymentMethod

internal class PaymentMethodItem(
    config: ConfigurationSettings,
    private val paymentMethodSelectedListener: ((PaymentMethod) -> Unit)?,
    private val changeClickListener: ((PaymentMethod) -> Unit)?
) : AdapterItem(LayoutResources.payment_selection) {

    /**
     * Read once at construction; later changes come only through selectPaymentMethod.
     */
    private var _selectedPaymentMethod: PaymentMethod = config.getDefaultPaymentMethod()
    val selectedPaymentMethod: PaymentMethod get() = _selectedPaymentMethod

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.run {

            findViewById<AppCompatButton>(IdResources.changePaymentMethodButton).setOnClickListener {
                changeClickListener?.invoke(_selectedPaymentMethod)
            }

            findViewById<AppCompatButton>(IdResources.changePaymentMethodButton).underline(true)
            findViewById<TextView>(IdResources.paymentMethodOptionName).setText(_selectedPaymentMethod.resource)

            findViewById<AppCompatImageView>(IdResources.paymentMethodOptionIcon).apply {
                setImageResource(_selectedPaymentMethod.iconDrawableResource)
            }
        }
    }


    /**
     * A null argument is ignored. The check uses reference identity, so an equal but separate
     * PaymentMethod object still counts as a new selection and notifies the listener.
     */
    fun selectPaymentMethod(paymentMethod: PaymentMethod?) {
        // Only a different method replaces the selection and notifies the listener
        paymentMethod?.takeIf { it !== _selectedPaymentMethod }?.let {
            _selectedPaymentMethod = it
            paymentMethodSelectedListener?.invoke(it)
        }
    }

}

/*
 * Keeps a single-choice list of payment methods. Each method is wrapped in a PaymentMethodOption,
 * and every view holder shares the selectOption callback. selectOption sets the flag only on
 * options whose method matches and redraws just the new and previous rows. It then stores the
 * choice and reports its method to onSelected. selectPaymentMethod preselects by method and
 * ignores methods not in the list.
 */
package com.dranero.android.checkout.adapter.paymentmethod

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.checkout.entity.PaymentMethod

class PaymentMethodSelectorAdapter(
    paymentMethods: Array<PaymentMethod>,
    onSelected: (PaymentMethod?) -> Unit
) : RecyclerView.Adapter<PaymentMethodViewHolder>() {

    private val options = paymentMethods.map { PaymentMethodOption(it, false) }
    private val selectOption: (PaymentMethodOption) -> Unit = { selectedOption ->
        var newSelected = this.selectedOption
        for ((i, option) in options.withIndex()) {
            option.isSelected = option.method == selectedOption.method
            // For example, with index 0 selected and index 2 clicked, only rows 0 and 2 are
            // notified.
            if (option.isSelected || this.selectedOption == option) {
                notifyItemChanged(i)
                if (option.isSelected) {
                    newSelected = option
                }
            }
        }
        this.selectedOption = newSelected
        onSelected(this.selectedOption?.method)
    }

    private var selectedOption: PaymentMethodOption? = null

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentMethodViewHolder {
        return PaymentMethodViewHolder.create(parent, false, selectOption)
    }

    fun selectPaymentMethod(method: PaymentMethod) {
        options.firstOrNull { it.method == method }?.apply { selectOption(this) }
    }
}

/*
 * Binds the submit-order button and wires it to onSubmitClick. Its enabled state is kept in
 * submitEnabled, which starts false. setSubmitEnabled can run before or after binding: the flag is
 * applied on the next bind and is also pushed at once to the cached button, if one exists.
 */
package com.dranero.android.checkout.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.resources.drawable.IdResources
import com.dranero.android.checkout.R.layout as LayoutResources
import com.dranero.android.cartcheckout.commons.adapter.AdapterItem

internal class SubmitOrderItem(
    private val onSubmitClick: (View?) -> Unit
) : AdapterItem(LayoutResources.submit_order_item) {

    private var submitButton: AppCompatButton? = null
    private var submitEnabled: Boolean = false

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.run {
            submitButton = findViewById(IdResources.submitOrderButton)
            // Applies any state set by setSubmitEnabled before this bind.
            submitButton?.isEnabled = submitEnabled
            findViewById<AppCompatButton>(IdResources.submitOrderButton).setOnClickListener(onSubmitClick)
        }
    }

    fun setSubmitEnabled(enabled: Boolean) {
        submitEnabled = enabled
        submitButton?.isEnabled = enabled
    }
}

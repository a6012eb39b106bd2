/*
 * Row with a delivery instructions field whose text lives in a ValueAccessor, read on bind and
 * saved when the field loses focus.
 */
package com.dranero.android.checkout.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.cartcheckout.commons.adapter.AdapterItem
import com.dranero.android.checkout.R
import com.dranero.android.sdk.customviews.ClearFocusEditText

class DeliveryInstructionItem(val textDataAdapter: ValueAccessor) : AdapterItem(R.layout.delivery_instruction_item) {

    private class FocusListener(
        private val text: ClearFocusEditText,
        private val item: DeliveryInstructionItem
    ) : View.OnFocusChangeListener {

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            when (hasFocus) {
                false -> {
                    // Gaining focus does nothing; only leaving the field saves its text.
                    item.textDataAdapter.value = "${text.text}"
                }
                true -> Unit
            }
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder): Unit = with(viewHolder.itemView) {
        val text = findViewById<ClearFocusEditText>(R.id.delivery_instructions).apply {
            // Fills only an empty field, so text already in the view is not replaced by the stored
            // value.
            if (this != null && this.text?.isEmpty() == true) {
                setText(textDataAdapter.value)
            }
        }
        // Each bind installs a new listener tied to this item.
        text?.onFocusChangeListener = FocusListener(text, this@DeliveryInstructionItem)
    }
}

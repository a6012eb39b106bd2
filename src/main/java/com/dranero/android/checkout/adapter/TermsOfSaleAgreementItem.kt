/*
 * Row with a checkbox whose label carries a link span and whose checked changes are forwarded to a
 * listener once one is set.
 */
package com.dranero.android.checkout.adapter

import android.text.SpannableString
import android.text.Spanned
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.createHyperlink
import com.dranero.android.cartcheckout.commons.adapter.AdapterItem
import com.dranero.android.checkout.R
import com.google.android.material.checkbox.MaterialCheckBox

class TermsOfSaleAgreementItem protected constructor() : AdapterItem(0) {
    private lateinit var checkedChangeListener: (Boolean) -> Unit

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder): Unit = with(viewHolder.itemView) {
        val context = context
        // The index of the first % is taken before the % signs are stripped, so it marks where the
        // linked text starts in agreementText.
        val startIndex = context.getString(R.string.agree_tos).indexOf("%")
        val agreementText = context.getString(R.string.agree_tos)
            .replace("%", "")

        val ctaText = SpannableString(agreementText).apply {
            // The span runs from that index to one character before the end of the text; tapping
            // it calls showTOS.
            setSpan(
                context.createHyperlink {
                    showTOS()
                },
                startIndex,
                agreementText.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        viewHolder.itemView.findViewById<MaterialCheckBox>(R.id.TOSCheckBox)
            .apply {
                // checkedChangeListener is lateinit, so it is only invoked once it has been
                // assigned.
                setOnCheckedChangeListener { _, isChecked ->
                    if (::checkedChangeListener.isInitialized) checkedChangeListener.invoke(isChecked)
                }
                text = ctaText
            }
    }

    private fun showTOS() {
    }

}

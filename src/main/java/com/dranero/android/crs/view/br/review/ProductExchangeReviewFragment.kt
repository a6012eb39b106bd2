/*
 * Fills a read-only review screen once its view exists. It reads the symptom summary and the brand
 * info from the shared view model at that moment and does not observe them, so later changes are
 * not shown. The edit link is bound through bindEditLink, which pops back to the category steps
 * and clears the selection.
 */
package com.dranero.android.crs.view.br.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dranero.android.crs.R
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.util.InputFormatter
import com.dranero.android.crs.util.getStringFromResources
import com.dranero.android.crs.view.br.BaseTicketFragment

/**
 * Read-only summary of a product exchange: the invoice, the chosen justification and the contact.
 */
class ProductExchangeReviewFragment : BaseTicketFragment() {

    companion object {
        fun create() = ProductExchangeReviewFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_product_exchange_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once. A null summary leaves the description and invoice blank, and the phone is
        // formatted from an empty string.
        val summary = sharedViewModel.getSymptomSummary().value
        view.findViewById<TextView>(ViewIds.fragment_product_exchange_change_review_title).text = getString(StringResourceIds.category_br_product_exchange)
        view.findViewById<TextView>(ViewIds.fragment_product_exchange_change_review_description).text = summary?.description
        view.findViewById<TextView>(ViewIds.fragment_product_exchange_review_invoice_number).text = summary?.invoiceNumber
        // A brand-info label, resolved through getStringFromResources, wins over the summary's
        // exchangeJustification. That text is used only when there is no brand info or label.
        view.findViewById<TextView>(ViewIds.fragment_product_exchange_review_exchange_justification).text = sharedViewModel.getBrandInfo().value?.label?.let { getStringFromResources(it, requireContext()) } ?: summary?.exchangeJustification
        // The phone goes through PHONE_MASK, "(##) #########", and a missing phone is passed on as
        // an empty string.
        view.findViewById<TextView>(ViewIds.fragment_product_exchange_change_review_phone).text = InputFormatter.formatWithMask(PHONE_MASK, summary?.phone.orEmpty())
        bindEditLink(view.findViewById(ViewIds.fragment_product_exchange_change_review_edit))
    }
}

/*
 * Fills the review's text views once from the shared view model's contact-info value, read when
 * the view is created, so later changes show only after the view is rebuilt. The title is a fixed
 * string, and the phone goes through the mask formatter before it is shown.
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
import com.dranero.android.crs.view.br.BaseTicketFragment

/**
 * Read-only summary of a payment term or method change, from the contact information step.
 */
class ChangePaymentTermMethodReviewFragment : BaseTicketFragment() {

    companion object {
        fun create() = ChangePaymentTermMethodReviewFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_change_payment_term_method_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null value leaves description, method and term blank, because TextView shows null as
        // empty text.
        val request = sharedViewModel.getContactInfo().value
        view.findViewById<TextView>(ViewIds.fragment_change_payment_term_method_review_title).text = getString(StringResourceIds.category_br_change_payment_method_term)
        view.findViewById<TextView>(ViewIds.fragment_change_payment_term_method_review_description).text = request?.description
        view.findViewById<TextView>(ViewIds.fragment_change_payment_term_method_review_method).text = request?.paymentMethod
        view.findViewById<TextView>(ViewIds.fragment_change_payment_term_method_review_term).text = request?.paymentTerm
        // A missing phone reaches formatWithMask as an empty string, not as null.
        view.findViewById<TextView>(ViewIds.fragment_change_payment_term_method_review_phone).text = InputFormatter.formatWithMask(PHONE_MASK, request?.phone.orEmpty())
        // Wiring the edit link is left to the base fragment's bindEditLink.
        bindEditLink(view.findViewById(ViewIds.fragment_change_payment_term_method_review_edit))
    }
}

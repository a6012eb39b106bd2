/*
 * Fills the review screen for a missed sales-team visit once its view exists, taking the ticket
 * details and the chosen symptom from the shared view model at that moment, without observing
 * later changes. Unlike the product exchange review, its description, problem type and phone come
 * from the ticket details rather than the symptom summary. The edit link is bound through the same
 * bindEditLink.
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
 * Read-only summary of a sales-team visit that did not happen: what happened and the contact.
 */
class SalesTeamDidntShowUpReviewFragment : BaseTicketFragment() {

    companion object {
        fun create() = SalesTeamDidntShowUpReviewFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_sales_team_didnt_show_up_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null details leave the description blank, and the phone is formatted from an empty
        // string.
        val request = sharedViewModel.getTicketDetails().value
        view.findViewById<TextView>(ViewIds.fragment_sales_team_didnt_show_up_review_title).text = getString(StringResourceIds.category_br_sales_team_didnt_show_up)
        view.findViewById<TextView>(ViewIds.fragment_sales_team_didnt_show_up_review_description).text = request?.description
        // The symptom's label, resolved through getStringFromResources, wins over the request's
        // problemType. problemType is used only when no symptom or label is set.
        view.findViewById<TextView>(ViewIds.fragment_sales_team_didnt_show_up_review_problem_type).text = sharedViewModel.getSymptom().value?.label?.let { getStringFromResources(it, requireContext()) } ?: request?.problemType
        view.findViewById<TextView>(ViewIds.fragment_sales_team_didnt_show_up_review_phone).text = InputFormatter.formatWithMask(PHONE_MASK, request?.phone.orEmpty())
        bindEditLink(view.findViewById(ViewIds.fragment_sales_team_didnt_show_up_review_edit))
    }
}

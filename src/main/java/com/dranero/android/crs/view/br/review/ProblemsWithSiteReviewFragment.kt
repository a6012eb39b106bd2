/*
 * Reads the shared view model's problem-device request once, when the view is created. It shows
 * the description, the checked symptoms, the device and the masked phone under a fixed title, and
 * leaves the edit link to the base fragment.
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
 * Read-only summary of a problem with the partner site or app: symptoms, device and contact.
 */
class ProblemsWithSiteReviewFragment : BaseTicketFragment() {

    companion object {
        fun create() = ProblemsWithSiteReviewFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_problems_with_site_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null request leaves every text empty, and the symptom line joins to an empty string.
        val request = sharedViewModel.getProblemDevice().value
        view.findViewById<TextView>(ViewIds.fragmentProblemsWithSiteAppReviewTitle).text = getString(StringResourceIds.category_br_problems_with_site_app_novo_parceiro_ambev)
        view.findViewById<TextView>(ViewIds.fragmentProblemsWithSiteAppReviewDescription).text = request?.description
        // orEmpty turns a null symptom list into an empty one; the selected symptoms are joined
        // with ", " in list order.
        view.findViewById<TextView>(ViewIds.fragmentProblemsWithSiteAppReviewSympton).text = request?.problemsWithNovoParceiroAmbevSymptom.orEmpty().filter { it.selected }.joinToString(", ")
        // The device is shown as stored, with no formatting.
        view.findViewById<TextView>(ViewIds.fragmentProblemsWithSiteAppReviewDeviceWithProblem).text = request?.deviceProblem
        // A missing phone reaches formatWithMask as an empty string.
        view.findViewById<TextView>(ViewIds.fragmentProblemsWithSiteAppReviewPhone).text = InputFormatter.formatWithMask(PHONE_MASK, request?.phone.orEmpty())
        bindEditLink(view.findViewById(ViewIds.fragmentProblemsWithSiteAppReviewEdit))
    }
}

/*
 * Renders a read-only summary for the two preventive asepsis categories, using the category
 * carried in the second element of categorySelection. Beer cooler data comes from the
 * justification data, and every other category reads the invoice. The edit link pops back to the
 * form, resets the selection and tracks the category.
 */
package com.dranero.android.crs.view.br.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dranero.android.crs.LayoutRes
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.analytics2.SegmentTracker2
import com.dranero.android.crs.model.BeerCoolerAsepsisRequest
import com.dranero.android.crs.model.CategoryType
import com.dranero.android.crs.model.InvoiceData
import com.dranero.android.crs.util.InputFormatter
import com.dranero.android.crs.util.becomeHyperLinkText
import com.dranero.android.crs.view.br.BaseTicketFragment

class PreventiveAssepsisReviewFragment : BaseTicketFragment() {

    companion object {
        fun create() = PreventiveAssepsisReviewFragment()
    }

    /**
     * Picks the data source by category. The nullable cast turns a missing value into null, but a
     * value of another type throws ClassCastException.
     */
    private fun getPhone(categoryType: CategoryType): String? =
        if (categoryType == CategoryType.PREVENTIVE_ASSEPSIS_BEER_COOLER) {
            sharedViewModel.getJustificationData().value.let {
                (it as BeerCoolerAsepsisRequest?)?.phone
            }
        } else {
            sharedViewModel.getInvoice().value.let {
                (it as InvoiceData?)?.phone
            }
        }

    /**
     * Uses the same beer cooler versus invoice split as getPhone, so both fields always come from
     * the same object.
     */
    private fun getDescription(categoryType: CategoryType): String? =
        if (categoryType == CategoryType.PREVENTIVE_ASSEPSIS_BEER_COOLER) {
            sharedViewModel.getJustificationData().value.let {
                (it as BeerCoolerAsepsisRequest?)?.description
            }
        } else {
            sharedViewModel.getInvoice().value.let {
                (it as InvoiceData?)?.description
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            LayoutRes.fragment_preventive_asepsis_beer_cooler_review,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (sharedViewModel.categorySelection.value)?.let { reviewViewModel ->
            requireView().findViewById<TextView>(ViewIds.fragment_preventive_assepsis_beer_cooler_review_title).text =
                if (reviewViewModel.second == CategoryType.PREVENTIVE_ASSEPSIS_BEER_COOLER) {
                    // Any category other than beer cooler gets the post mix title.
                    getString(StringResourceIds.category_br_beer_cooler_preventive_asepsis)
                } else {
                    getString(StringResourceIds.category_br_post_mix_preventive_asepsis)
                }

            requireView().findViewById<TextView>(ViewIds.fragment_preventive_assepsis_beer_cooler_review_description).text =
                getDescription(reviewViewModel.second)

            // The phone string is passed through the "(##) #########" mask before display.
            requireView().findViewById<TextView>(ViewIds.fragment_preventive_assepsis_beer_cooler_review_phone).text =
                InputFormatter.formatWithMask("(##) #########", getPhone(reviewViewModel.second).toString())
        }

        // Styles the edit label as a link. The click handler is attached separately below.
        requireView().findViewById<TextView>(ViewIds.fragment_preventive_assepsis_beer_cooler_review_edit).also {
            it.becomeHyperLinkText(requireContext())
        }
        requireView().findViewById<TextView>(ViewIds.fragment_preventive_assepsis_beer_cooler_review_edit)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Pops first, then posts the reset. Tracking uses getCategory rather than the
                    // selection pair, and is skipped when the fragment is detached and context is
                    // null.
                    activity?.supportFragmentManager?.popBackStack()
                    sharedViewModel.categorySelection.postValue(Pair(false, CategoryType.NONE))
                    sharedViewModel.getCategory().value?.let {
                        context?.let { context ->
                            SegmentTracker2.trackCategoryTypeEvent(context, it)
                        }
                    }
                }
            })
    }
}

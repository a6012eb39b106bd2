package com.dranero.android.crs.view.br.review

import android.widget.TextView
import com.dranero.android.crs.analytics2.SegmentTracker2
import com.dranero.android.crs.model.CategoryType
import com.dranero.android.crs.util.becomeHyperLinkText
import com.dranero.android.crs.view.br.BaseTicketFragment

/** The mask the review screens show a phone number with. */
internal const val PHONE_MASK = "(##) #########"

/**
 * The review's edit link: back to the category's steps with the selection cleared, tracked while
 * a category is chosen (as the preventive asepsis review does).
 */
internal fun BaseTicketFragment.bindEditLink(link: TextView) {
    link.becomeHyperLinkText(requireContext())
    link.setOnClickListener {
        activity?.supportFragmentManager?.popBackStack()
        sharedViewModel.categorySelection.postValue(Pair(false, CategoryType.NONE))
        sharedViewModel.getCategory().value?.let { category ->
            context?.let { SegmentTracker2.trackCategoryTypeEvent(it, category) }
        }
    }
}

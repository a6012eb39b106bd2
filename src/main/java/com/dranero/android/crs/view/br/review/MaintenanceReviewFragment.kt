/*
 * summary picks the request that belongs to the current category from its own shared-view-model
 * value and condenses it into a Summary, which fills the review. The brand and equipment record
 * rows show only for refrigerators. The address, its validity flag and the confirmation checkbox
 * stay bound to shared LiveData while the view lives, so edits made elsewhere update the review.
 */
package com.dranero.android.crs.view.br.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.dranero.android.crs.R
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.model.Address2
import com.dranero.android.crs.model.CategoryType
import com.dranero.android.crs.model.SelectableSymptom
import com.dranero.android.crs.util.InputFormatter
import com.dranero.android.crs.view.br.BaseTicketFragment

/**
 * Read-only summary for the three on-site maintenance categories (refrigerator, beer cooler, post
 * mix), each from its own request, with the address to confirm: the parent review enables submit
 * once the address is complete and confirmed.
 */
class MaintenanceReviewFragment : BaseTicketFragment() {

    companion object {
        fun create() = MaintenanceReviewFragment()
    }

    /** The parts every maintenance request shares, from the category's own request. */
    private class Summary(
        val title: Int,
        val symptoms: List<SelectableSymptom>?,
        val description: String?,
        val servicePeriod: String?,
        val contact: String?,
        val phone: String?
    )

    /**
     * Any category other than the first two, including NONE and null, falls through to the post
     * mix request and its title.
     */
    private fun summary(category: CategoryType?): Summary = when (category) {
        /**
         * let runs even on a null value, so a missing request still yields a Summary with the
         * title set and every other field null.
         */
        CategoryType.REFRIGERATOR_MAINTENANCE -> sharedViewModel.getBilling().value.let {
            Summary(StringResourceIds.category_br_beer_soda_refrigerator_maintenance, it?.refrigeratorSymptom,
                it?.description, it?.servicePeriod, it?.ownerContact, it?.phone)
        }
        CategoryType.BEER_COOLER_MAINTENANCE -> sharedViewModel.getReasons().value.let {
            Summary(StringResourceIds.category_br_beer_cooler_maintenance, it?.beerCoolerSymptom,
                it?.description, it?.servicePeriod, it?.ownerContact, it?.phone)
        }
        else -> sharedViewModel.getPlannedServiceRequest().value.let {
            Summary(StringResourceIds.category_br_post_mix_maintenance, it?.postMixSymptom,
                it?.description, it?.servicePeriod, it?.ownerContact, it?.phone)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_maintenance_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val category = sharedViewModel.getCategory().value
        val summary = summary(category)
        // Local helper; TextView shows a null text as empty.
        fun show(id: Int, text: CharSequence?) {
            view.findViewById<TextView>(id).text = text
        }
        show(R.id.fragmentRefrigeratorMaintananceReviewTitle, getString(summary.title))
        show(ViewIds.fragmentRefrigeratorMaintananceReviewDescription, summary.description)
        // Only checked symptoms are listed, joined by ", " in list order through each symptom's
        // toString; when none are checked the text is empty.
        show(ViewIds.fragmentRefrigeratorMaintananceReviewSympton,
            summary.symptoms.orEmpty().filter { it.selected }.joinToString(", "))
        show(ViewIds.fragmentRefrigeratorMaintananceReviewServicePeriod, summary.servicePeriod)
        show(ViewIds.fragmentRefrigeratorMaintananceReviewResponsableContact, summary.contact)
        show(ViewIds.fragmentRefrigeratorMaintananceReviewPhone, InputFormatter.formatWithMask(PHONE_MASK, summary.phone.orEmpty()))

        // Brand and equipment record are asked for refrigerators only.
        val refrigerator = category == CategoryType.REFRIGERATOR_MAINTENANCE
        // For beer cooler and post mix, all four brand and record views are set to GONE, so the
        // layout closes the gap.
        listOf(ViewIds.fragmentRefrigeratorMaintananceReviewBrandHeader, ViewIds.fragmentRefrigeratorMaintananceReviewBrand,
            ViewIds.fragmentRefrigeratorMaintananceReviewEquipmentRecordHeader,
            ViewIds.fragmentRefrigeratorMaintananceReviewEquipmentRecord).forEach {
            view.findViewById<View>(it).visibility = if (refrigerator) View.VISIBLE else View.GONE
        }
        // These are filled for every category; for the other categories the views are simply
        // hidden.
        show(ViewIds.fragmentRefrigeratorMaintananceReviewBrand, sharedViewModel.getServiceType().value?.name)
        show(ViewIds.fragmentRefrigeratorMaintananceReviewEquipmentRecord, sharedViewModel.getBilling().value?.equipmentRecord)

        // Observed, not read once, so an edited address shows again; with street S, number N, city
        // C, state T and zip Z, and no neighborhood or complement, format gives "S, N - C/T - Z".
        sharedViewModel.getMaintenanceAddress().observe(viewLifecycleOwner) { address ->
            show(ViewIds.fragmentRefrigeratorMaintananceReviewAddress, address?.let { format(it) })
            // The address is checked again each time it changes.
            sharedViewModel.getAddressValidated().value = true
        }
        // The incomplete-address warning shows whenever the valid flag is false.
        sharedViewModel.getValidAddress().observe(viewLifecycleOwner) { valid ->
            view.findViewById<View>(ViewIds.fragmentRefrigeratorMaintananceReviewIncompleteAddress).visibility =
                if (valid) View.GONE else View.VISIBLE
        }
        view.findViewById<CheckBox>(ViewIds.fragmentRefrigeratorMaintananceReviewConfirmAddress).apply {
            // The state is restored before the listener is attached, so restoring it does not
            // write back to the model.
            isChecked = sharedViewModel.getAddressConfirmed().value == true
            setOnCheckedChangeListener { _, checked -> sharedViewModel.getAddressConfirmed().value = checked }
        }
        // Two edit links, one by the address and one by the request, both go through bindEditLink.
        bindEditLink(view.findViewById(ViewIds.fragmentRefrigeratorMaintananceReviewEditAddress))
        bindEditLink(view.findViewById(ViewIds.fragmentRefrigeratorMaintananceReviewEdit))
    }

    /** "street, number - neighborhood - complement - city/state - zip code", skipping empty parts. */
    private fun format(address: Address2): String =
        listOf(listOfNotNull(address.street, address.number).filter { it.isNotBlank() }.joinToString(", "),
            address.neighborhood, address.complement,
            listOfNotNull(address.city, address.state).filter { it.isNotBlank() }.joinToString("/"),
            address.zipCode)
            .filterNot { it.isNullOrBlank() }.joinToString(" - ")
}

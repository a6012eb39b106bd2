/*
 * Handles toggles of the confirm-address checkbox by updating the address confirmation state, then
 * re-validating the whole form on either path.
 */
package com.dranero.android.crs.dynamic_forms.ui.fragments

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.dynamic_forms.model.Field
import com.dranero.android.crs.util.validateForm

internal class ConfirmAddressCheckedListener(private val field: Field, private val fragment: DynamicReviewScreenFragment, view: View) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // The checkbox lookup yields null when the fragment has no current view.
            fragment.validateAddressAndPrepareError(field.required, true, fragment.currentView?.findViewById<CheckBox>(ViewIds.review_confirm_address))
        } else {
            val confirmAddressValue = fragment.viewModel.confirmAddress
            // Unchecking counts as confirmed only for an optional field: required true stores
            // false.
            confirmAddressValue.setValue(!field.required)
            buttonView.setChecked(false)
        }
        validateForm(fragment.customFields, fragment.sharedViewModel)
    }
}

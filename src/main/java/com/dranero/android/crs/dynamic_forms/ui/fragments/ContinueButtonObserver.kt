/*
 * Enables or disables the continue button to match each Boolean it observes, looking the button up
 * in the given view on every change.
 */
package com.dranero.android.crs.dynamic_forms.ui.fragments

import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import com.dranero.android.crs.ViewIds

internal class ContinueButtonObserver(private val view: View) : Observer<Boolean> {
    override fun onChanged(enabled: Boolean) {
        val continueButton = view.findViewById<Button>(ViewIds.review_address_continue_button)
        continueButton.setEnabled(enabled)
    }
}

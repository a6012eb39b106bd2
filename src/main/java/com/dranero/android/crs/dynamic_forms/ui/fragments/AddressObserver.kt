/*
 * Reacts to each emitted Address2 by rebinding the fragment's current view with it and rewiring
 * the update-address button's click handler. Nothing happens while the fragment has no current
 * view, and that view is read afresh at each step.
 */
package com.dranero.android.crs.dynamic_forms.ui.fragments

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.dynamic_forms.model.Field
import com.dranero.android.crs.model.Address2
import com.dranero.android.crs.util.removeErrorView

internal class AddressObserver(private val field: Field, private val fragment: DynamicReviewScreenFragment, private val view: View) : Observer<Address2> {
    override fun onChanged(address: Address2) {
        if (fragment.currentView != null) {
            val currentView = fragment.currentView
            if (currentView != null) {
                currentView.bindAddress(view, address, field, fragment)
            }
            val currentView2 = fragment.currentView
            if (currentView2 != null) {
                val updateAddressView = currentView2.findViewById<TextView>(ViewIds.review_update_address)
                if (updateAddressView != null) {
                    // setOnClickListener replaces the previous listener, so each emission leaves
                    // one handler that holds the latest address.
                    updateAddressView.setOnClickListener(View.OnClickListener {
                        // Do not open another address dialog while one is already showing
                        if (fragment.alertDialog != null) {
                            val dialog = fragment.alertDialog
                            if (dialog == null || dialog.isShowing()) {
                                return@OnClickListener
                            }
                        }
                        // Passes the currentView as it is at click time, not the one read when the
                        // listener was set, then calls removeErrorView on the observed view.
                        fragment.openAddressDialog(it, field, address, fragment.currentView)
                        removeErrorView(view)
                    })
                }
            }
        }
    }
}

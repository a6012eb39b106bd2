/*
 * Confirms an order from a dialog button by closing the dialog and then submitting the captured
 * OrderInfo through the fragment's view model.
 */
package com.dranero.android.checkout.fragment

import android.content.DialogInterface
import com.dranero.android.checkout.entity.OrderInfo

internal class ConfirmOrderClickListener(
    private val orderInfo: OrderInfo,
    private val fragment: CheckoutListFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The dialog is closed first, so it is already gone before submitOrder starts reacting.
        dialog.dismiss()
        fragment.viewModel.submitOrder(orderInfo)
    }

}

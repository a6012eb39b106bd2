/*
 * Closes the dialog it is attached to whenever clicked; the button index is not consulted.
 */
package com.dranero.android.checkout.fragment

import android.content.DialogInterface

internal object DeliveryCalendarDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}

/*
 * Dismisses the dialog it is attached to on any click, ignoring which button index is passed in.
 */
package com.dranero.android.checkout.fragment

import android.content.DialogInterface

internal object CancelDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

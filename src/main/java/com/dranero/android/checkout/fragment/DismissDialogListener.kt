/*
 * Dismisses its dialog on click, whichever button triggered it, and does nothing else.
 */
package com.dranero.android.checkout.fragment

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}

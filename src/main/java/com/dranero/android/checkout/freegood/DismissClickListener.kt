/*
 * Stateless singleton click handler that dismisses the dialog its button belongs to, whichever
 * button was pressed.
 */
package com.dranero.android.checkout.freegood

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

package com.dranero.android.tapwiser.selectAccount

import android.content.DialogInterface

/**
 * The blocked-account notice's OK: it only closes the notice, the user stays on the account list.
 */
internal object BlockedDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

/*
 * Callbacks a dialog host implements. Each receives the dialog's tag, possibly null, to tell
 * dialogs apart.
 */
package com.dranero.account.invoice.ui.components.dialog

interface DialogActionListener {
    fun onDialogPrimaryButtonClick(dialogTag: String?)
    fun onDialogGhostButtonClick(dialogTag: String?)
    fun onDialogDismiss(dialogTag: String?)
}

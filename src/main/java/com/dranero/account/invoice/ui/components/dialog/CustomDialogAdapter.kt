/*
 * Carries a dialog's optional title and description, plus labels for its primary and ghost
 * buttons.
 */
package com.dranero.account.invoice.ui.components.dialog

data class CustomDialogAdapter(

    val title: String? = null,
    val description: String? = null,
    val primaryButtonTitle: String = "",
    val ghostButtonTitle: String = ""
)

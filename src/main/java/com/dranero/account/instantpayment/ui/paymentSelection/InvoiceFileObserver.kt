/*
 * Reacts to each non-null invoice file by opening it through a provider authority built from the
 * package name, then calls clearPdf on the view model.
 */
package com.dranero.account.instantpayment.ui.paymentSelection

import androidx.lifecycle.Observer
import com.dranero.android.sdk.commons.extensions.openFile
import java.io.File

internal class InvoiceFileObserver(
    private val model: PaymentSelectionViewModel,
    private val fragment: PaymentSelectionFragment
) : Observer<File> {

    override fun onChanged(file: File?) {
        file?.let {
            // If the fragment has no context, nothing opens, but clearPdf still runs.
            fragment.context?.openFile(it, "${fragment.context?.packageName}.invoice_provider")
            model.clearPdf()
        }
    }
}

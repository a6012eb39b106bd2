/*
 * Turns a chosen unpaid invoice into a downloaded slip in two steps. First the payment use case
 * asks for the invoice's files with purpose BANK_SLIP; then the file downloader saves the first
 * file's URL into the given directory. The file goes out through bankSlip. Every failure, in
 * either step or when no URL comes back, posts the invoice id to failure. postValue lets these
 * callbacks run on any thread.
 */
package com.dranero.account.payment.ui.bank_slip

import androidx.lifecycle.LiveData
import com.dranero.account.commons.domain.repository.FileDownloader
import com.dranero.account.payment.data.remote.model.DownloadFileRequest
import com.dranero.account.payment.domain.model.DownloadFilePurposeEnum
import com.dranero.account.payment.domain.model.Payment
import com.dranero.account.payment.ui.base.BasePaymentViewModel
import com.dranero.android.sdk.commons.extensions.getFileNameFromUrl
import com.dranero.android.sdk.commons.observable.BufferedLiveData
import feature.account.modules.payment.domain.usecase.PaymentUseCase
import org.koin.core.component.inject
import payment.feature.PaymentFeatureConfiguration
import java.io.File

/**
 * Unpaid invoices paid by bank slip: the slip of an invoice is fetched and saved as a PDF.
 */
class BankSlipViewModel(
    private val fileDownloader: FileDownloader,
    configuration: PaymentFeatureConfiguration
) : BasePaymentViewModel(configuration) {

    private val filesUseCase: PaymentUseCase by inject()

    // Buffered, so a slip or failure already delivered isn't replayed to a view created again.
    private val bankSlipData = BufferedLiveData<File?>()
    val bankSlip: LiveData<File?> = bankSlipData

    private val failureData = BufferedLiveData<String?>()
    val failure: LiveData<String?> = failureData

    fun downloadBankSlip(payment: Payment, destinationPath: String) {
        // The payment view navigates before the download starts, so it does so even when the
        // download later fails.
        paymentView?.navigateToBankSlip(payment.invoiceId)
        filesUseCase(
            DownloadFileRequest(payment.invoiceId, payment.accountId, DownloadFilePurposeEnum.BANK_SLIP),
            onError = { failureData.postValue(payment.invoiceId) },
            onSuccess = { files ->
                val url = files.firstOrNull()?.url
                if (url == null) {
                    // Reached only when the server returns an empty list, since url itself is
                    // non-null.
                    failureData.postValue(payment.invoiceId)
                } else {
                    fileDownloader.downloadFile(url, destinationPath, url.getFileNameFromUrl(),
                        onComplete = { bankSlipData.postValue(it) },
                        onError = { failureData.postValue(payment.invoiceId) })
                }
            }
        )
    }
}

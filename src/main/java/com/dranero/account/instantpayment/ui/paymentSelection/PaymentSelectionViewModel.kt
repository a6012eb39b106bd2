/*
 * Fetches a Pix code or a bank slip PDF for a payment and reports progress to the UI through
 * LiveData. Pix goes requestPix to getPix to the Pix use case, and the response lands in pixData.
 * A bank slip goes requestBankSlip to the bank slip use case; if it returns files, downloadPDF
 * fetches the first one into pdfLiveData. Both paths share loadingMessage and errorMessage: they
 * set a loading text on subscribe, then post null to end loading and post an error text on
 * failure. The formatting helpers build dates and money strings from the `locale` property in
 * scope.
 */
package com.dranero.account.instantpayment.ui.paymentSelection

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resource.ids.StringIds
import app.invoice.format.formatCurrency
import payment.feature.PaymentFeatureConfiguration
import feature.account.modules.payment.domain.usecase.PaymentUseCase
import app.pix.model.PixCodeRequest
import app.pix.model.PixCodeResponse
import app.pix.domain.model.Pix
import app.pix.domain.usecase.PixUseCase
import com.dranero.account.commons.domain.repository.FileDownloader
import com.dranero.account.payment.data.remote.model.DownloadFileRequest
import com.dranero.account.payment.domain.model.DownloadFilePurposeEnum
import com.dranero.account.payment.domain.model.Payment
import com.dranero.account.payment.ui.base.BasePaymentViewModel
import com.dranero.android.sdk.commons.extensions.getFileNameFromUrl
import com.dranero.android.sdk.commons.extensions.lazyMutableLiveData
import com.dranero.android.sdk.commons.extensions.toLiveData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implements KoinComponent so the two use cases below can be injected lazily by Koin rather than
 * passed in the constructor.
 */
class PaymentSelectionViewModel(
    private val fileDownloader: FileDownloader,
    paymentFeatureConfiguration: PaymentFeatureConfiguration
) :
    BasePaymentViewModel(paymentFeatureConfiguration), KoinComponent {

    private val bankSlipUseCase: PaymentUseCase by inject()
    private val pixUseCase: PixUseCase by inject()
    /**
     * Both fields receive null when a request ends, so observers must treat null as "loading
     * finished" or "no error".
     */
    private val errorMessage = MutableLiveData<String>()
    private val loadingMessage = MutableLiveData<String>()
    private val pixData = MutableLiveData<PixCodeResponse>()
    private val pdfLiveData: MutableLiveData<File> by lazyMutableLiveData<File>()

    // Read-only view of the downloaded PDF
    val pdfFile: LiveData<File> = pdfLiveData.toLiveData()

    /**
     * Called only from a non-empty bank slip result. The file name comes from the URL. On failure
     * it shows an alert with the invoice id and the error text, clears loading and posts the
     * error.
     */
    private fun downloadPDF(
        urlPDF: String,
        filePath: String,
        uniqueID: String,
        downloadPdfErrorMessage: String
    ) {
        fileDownloader.downloadPdfFromUrl(
            url = urlPDF,
            filePath = filePath,
            fileName = urlPDF.getFileNameFromUrl(),
            onFailure = {
                paymentView?.showAlert(message = uniqueID, buttonMessage = downloadPdfErrorMessage)
                loadingMessage.postValue(null)
                errorMessage.postValue(downloadPdfErrorMessage)
            },
            onSuccess =
            { file ->
                loadingMessage.postValue(null)
                pdfLiveData.postValue(file)
            }

        )
    }

    /**
     * Returns the mutable instance, and getPix posts its successful response through this getter.
     */
    fun getPixData(): MutableLiveData<PixCodeResponse> {
        return pixData
    }

    fun getPix(
        context: Context,
        payment: Payment?
    ) {
        // A null payment does nothing: no loading, error or response is posted.
        payment?.let {
            // Both dates use the yyyy-MM-dd pattern. A null dueDate stays null instead of being
            // formatted.
            val request = PixCodeRequest(
                accountId = it.accountId,
                invoiceId = it.invoiceId,
                amount = it.total.toString(),
                createdDate = formatDate(it.createdDate, "yyyy-MM-dd"),
                paymentTerm = it.paymentTerm,
                dueDate = it.dueDate?.let { dueDate -> formatDate(dueDate, "yyyy-MM-dd") },
                deliveryCenterId = configuration.deliveryCenterId
            )
            pixUseCase(
                request = request,
                onSubscribe = {
                    loadingMessage.postValue(context.getString(StringIds.pix_loading_message))
                },
                onError = {
                    loadingMessage.postValue(null)
                    errorMessage.postValue(context.getString(StringIds.pix_loading_error_message))
                },
                onSuccess = { response ->
                    loadingMessage.postValue(null)
                    getPixData().postValue(response)
                }
            )
        }
    }

    /**
     * Delegates straight to getPix with the same arguments.
     */
    fun requestPix(
        context: Context,
        payment: Payment?
    ) {
        getPix(context, payment)
    }

    fun requestBankSlip(
        payment: Payment,
        destinationPath: String,
        paymentButtonLabel: String,
        description: String
    ) {
        // The invoice id is sent as uniqueId and the account id as merchant.
        bankSlipUseCase(
            request = DownloadFileRequest(
                uniqueId = payment.invoiceId,
                merchant = payment.accountId,
                fileType = DownloadFilePurposeEnum.BANK_SLIP
            ),
            onSubscribe = {
                loadingMessage.postValue("Loading file...")
            },
            onError = {
                loadingMessage.postValue(null)
                errorMessage.postValue(description)
                paymentView?.showAlert(message = payment.invoiceId, buttonMessage = description)
            },
            onSuccess = { fileList ->
                if (fileList.isNotEmpty()) {
                    // Only the first returned file is used. The confirmation is shown before the
                    // download starts, and loading stays set until downloadPDF finishes.
                    paymentView?.showConfirmation(
                        message = payment.invoiceId,
                        alertButtonDescription = paymentButtonLabel,
                        file = fileList[0].url
                    )
                    downloadPDF(fileList[0].url, destinationPath, payment.invoiceId, description)
                } else {
                    // An empty file list is handled like an error: alert, loading cleared, error
                    // posted.
                    paymentView?.showAlert(message = payment.invoiceId, buttonMessage = description)
                    loadingMessage.postValue(null)
                    errorMessage.postValue(description)
                }
            }
        )
    }

    fun storePix(
        pix: Pix
    ) {
        // Forwards the Pix to the events hook in the configuration, and nothing is posted locally.
        configuration.paymentInvoiceEvents.onPixGenerated(pix)
    }

    fun clearPdf() {
        // Uses setValue, so this must run on the main thread. Afterwards, observers see null
        // instead of the previous file.
        pdfLiveData.value = null
    }

    fun formatDate(
        date: Date,
        format: String
    ): String {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads.
        return SimpleDateFormat(format, locale).format(date)
    }

    fun formatCurrency(
        amount: Double,
        locale: Locale
    ): String {
        val currency = Currency.getInstance(locale)
        // Strips any "$" from the formatted amount and prefixes the locale's currency symbol. For
        // example, if the formatter returns "$12.50" for a US locale, the result is "$ 12.50".
        return "${currency.symbol} ${locale.formatCurrency(amount).replace("$", "").trim()}"
    }

    fun formatAmount(
        amount: Double
    ): String {
        // Same stripping as formatCurrency but with no symbol added, so "$12.50" becomes "12.50".
        return locale.formatCurrency(amount).replace("$", "").trim()
    }

    fun getCurrencyCode(
        locale: Locale
    ): String {
        // Currency.getInstance throws IllegalArgumentException for a locale without a supported
        // country.
        val currency = Currency.getInstance(locale)
        return currency.currencyCode
    }

    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    /**
     * Returns the mutable instance shared by both request paths.
     */
    fun getLoadingMessage(): MutableLiveData<String> {
        return loadingMessage
    }
}

/*
 * Holds the state behind an invoice detail screen and exposes each result as read-only LiveData
 * backed by a private MutableLiveData. Detail items, the payment-file lookup and the server export
 * run through injected use cases, whose callbacks post loading, error and success values. The
 * local PDF export of several invoices runs on an RxJava chain tracked in a CompositeDisposable.
 * Downloading takes two steps: requestFile fetches links, then startDownload hands the first link
 * to the FileDownloader.
 */
package com.dranero.account.invoice.ui.invoiceDetail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranero.account.commons.domain.core.scheduler.SchedulerProvider
import com.dranero.account.commons.domain.repository.FileDownloader
import com.dranero.account.invoice.core.InvoiceDownloadFilePurposeEnum
import com.dranero.account.invoice.core.InvoiceFeatureConfiguration
import com.dranero.account.invoice.data.remote.model.InvoiceDetailRequest
import com.dranero.account.invoice.data.remote.model.InvoiceFileRequest
import com.dranero.account.invoice.data.remote.model.exportInvoice.ExportInvoiceRequest
import com.dranero.account.invoice.domain.data.Invoice
import com.dranero.account.invoice.exceptions.NetworkException
import com.dranero.account.invoice.ui.invoicelist.InvoiceViewModel.DocumentDownloadingState
import com.dranero.account.invoice.ui.invoicelist.InvoiceViewModel.DocumentExportingState
import com.dranero.android.sdk.commons.base.BaseViewModel
import com.dranero.android.sdk.commons.base.UiState.ErrorState
import com.dranero.android.sdk.commons.base.UiState.LoadingState
import com.dranero.android.sdk.commons.base.UiState.SuccessState
import com.dranero.android.sdk.commons.extensions.asLiveData
import com.dranero.android.sdk.commons.extensions.getFileNameFromUrl
import com.dranero.android.sdk.commons.extensions.lazyMutableLiveData
import com.dranero.android.sdk.log.SDKLogs
import payment.feature.PaymentFeatureConfiguration
import app.invoice.pdf.InvoicePdfExporter
import app.invoice.usecase.ExportInvoiceUseCase
import app.invoice.usecase.GetInvoiceUseCase
import app.invoice.usecase.GetPaymentsUseCase
import app.invoice.format.formatCurrency
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import okio.ByteString.Companion.decodeBase64
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val TAG = "InvoiceDetailViewModel"

class InvoiceDetailViewModel(
    private val schedulers: SchedulerProvider,
    private val fileDownloader: FileDownloader,
    private val invoiceFeatureConfiguration: InvoiceFeatureConfiguration,
    private val paymentFeatureConfiguration: PaymentFeatureConfiguration?
) : BaseViewModel(), KoinComponent {

    /**
     * Holds only the exportInvoices subscription. The use cases keep their own subscriptions,
     * which clear() releases separately.
     */
    private val disposables = CompositeDisposable()
    private val analytics = invoiceFeatureConfiguration.tracker
    private val locale = invoiceFeatureConfiguration.locale
    /**
     * country and language are passed straight to exportPdf as its last two arguments.
     */
    private val country = invoiceFeatureConfiguration.accountId
    private val language = invoiceFeatureConfiguration.accountName

    private val invoiceData = MutableLiveData<Invoice>()
    internal val invoiceLiveData: LiveData<Invoice> = invoiceData.asLiveData()

    private val exportingState = MutableLiveData<DocumentExportingState>()
    internal val exportingStateLiveData: LiveData<DocumentExportingState> = exportingState.asLiveData()

    /**
     * Each value pairs the download state with the saved file. The file is non-null only with
     * COMPLETED, and every other post carries null.
     */
    private val downloadingStateData by lazyMutableLiveData<Pair<DocumentDownloadingState, File?>>()
    internal val downloadingStateLive: LiveData<Pair<DocumentDownloadingState, File?>> = downloadingStateData.asLiveData()

    private val exporter = InvoicePdfExporter()

    /**
     * Resolved lazily from Koin on first use, so a missing binding fails at the first call rather
     * than at construction.
     */
    private val fileRequestUseCase: GetPaymentsUseCase by inject()
    private val loadDetailsUseCase: GetInvoiceUseCase by inject()

    private val exportUseCase: ExportInvoiceUseCase by inject()

    private val exportedUrl = MutableLiveData<String>()
    internal val exportUrlLiveData: LiveData<String> = exportedUrl.asLiveData()

    private val exportedFile = MutableLiveData<File?>()
    internal val fileLiveData: LiveData<File?> = exportedFile.asLiveData()

    private val exportLoadingData = MutableLiveData<Boolean>()
    internal val exportLoadingLiveData: LiveData<Boolean> = exportLoadingData.asLiveData()

    fun isFeatureEnabled() = invoiceFeatureConfiguration.hasExportInvoice

    /**
     * Fetches the detail rows and attaches them to the given invoice instance, which is then
     * posted to invoiceLiveData. The shared UI state moves to Loading, then to Success or Error.
     * The page count sent equals the invoice's current item count, so an invoice with 4 items
     * requests pages = 4.
     */
    fun loadInvoiceDetails(invoice: Invoice) {
        loadDetailsUseCase(
            InvoiceDetailRequest(invoiceId = invoice.skus, pages = invoice.items.size),
            map = {
                invoice.attachDetailItems(it.detailItems)
                invoice
            },
            onSubscribe = { changeUiState(LoadingState) },
            onError = {
                val exception = NetworkException.toNetworkException(it)
                changeUiState(ErrorState(exception))
                SDKLogs.error(TAG, exception)
            },
            onSuccess = {
                invoiceData.postValue(it)
                changeUiState(SuccessState)
            }
        )
    }

    /**
     * First step of the download: it asks for the invoice's payment links, and only a non-empty
     * answer continues to startDownload. An empty list or a request error both end in CANCELLED
     * and an analytics error event tagged with description.
     */
    fun requestFile(invoice: Invoice, destinationPath: String, buttonLabel: String, description: String) {
        fileRequestUseCase(
            request = InvoiceFileRequest(
                account = invoice.accountId,
                invoiceId = invoice.invoiceId,
                interaction = InvoiceDownloadFilePurposeEnum.INVOICE
            ),
            onSubscribe = { downloadingStateData.postValue(Pair(DocumentDownloadingState.IN_PROGRESS, null)) },
            onError = { throwable ->
                val exception = NetworkException.toNetworkException(throwable)
                getAnalytics()?.showError(invoice.invoiceId, description)
                downloadingStateData.postValue(Pair(DocumentDownloadingState.CANCELLED, null))
                SDKLogs.error(TAG, exception)
            },
            onSuccess = { paymentLinks ->
                if (paymentLinks.isNotEmpty()) {
                    // Only the first link is used, and any further links are ignored.
                    val paymentLink = paymentLinks[0].url
                    getAnalytics()?.showPaymentFailure(invoice.invoiceId, buttonLabel, paymentLink)
                    startDownload(paymentLink, destinationPath, description, invoice.invoiceId)
                } else {
                    getAnalytics()?.showError(invoice.invoiceId, description)
                    downloadingStateData.postValue(Pair(DocumentDownloadingState.CANCELLED, null))
                }
            }
        )
    }

    /**
     * Saves the document under filePath, with a file name taken from the URL. The outcome reaches
     * observers only through downloadingStateLive: COMPLETED with the file, or CANCELLED with
     * null.
     */
    private fun startDownload(documentUrl: String, filePath: String, description: String, invoiceRefId: String) {
        fileDownloader.downloadFile(documentUrl, filePath, getFileNameFromUrl(documentUrl),
            onComplete = { file ->
                downloadingStateData.postValue(Pair(DocumentDownloadingState.COMPLETED, file))
            },
            onError = {
                getAnalytics()?.showError(invoiceRefId, description)
                downloadingStateData.postValue(Pair(DocumentDownloadingState.CANCELLED, null))
                SDKLogs.error(TAG, Throwable("Error downloading: $documentUrl"))
            })
    }

    /**
     * The export runs on the io scheduler and reports back on the main thread. Its state moves
     * from IN_PROGRESS to DONE on success, or to CANCELLED on error.
     */
    fun exportInvoices(context: Context, invoices: List<Invoice>) {
        exportingState.postValue(DocumentExportingState.IN_PROGRESS)

        exporter.exportPdf(context, locale, invoices, country, language)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnDispose {
                SDKLogs.info(TAG, "doOnDispose...")
                exporter.cancel()
                exportingState.postValue(DocumentExportingState.CANCELLED)
            }
            .subscribe(
                {
                    exportingState.postValue(DocumentExportingState.DONE)
                },
                {
                    exportingState.postValue(DocumentExportingState.CANCELLED)
                }).also {
                // Tracked so that clear() can cancel an export that is still running.
                disposables.add(it)
            }
    }

    /**
     * Cancels any running PDF export and drops the subscriptions held by all three use cases.
     * Nothing in this class calls it, so callers decide when it runs.
     */
    fun clear() {
        disposables.clear()
        fileRequestUseCase.clearDisposables()
        loadDetailsUseCase.clearDisposables()
        exportUseCase.clearDisposables()
    }

    fun formatCurrency(value: Double) = locale.formatCurrency(value)

    /**
     * Asks the server to export one invoice and posts the returned file value to
     * exportUrlLiveData. exportLoadingLiveData goes true on subscribe and back to false on both
     * outcomes, and the shared UI state changes as in loadInvoiceDetails.
     */
    fun getExportInvoice(invoiceId: String) {
        exportUseCase(
            request = ExportInvoiceRequest(invoiceId),
            onSubscribe = {
                exportLoadingData.postValue(true)
                changeUiState(LoadingState)
            },
            onError = {
                val exception = NetworkException.toNetworkException(it)
                exportLoadingData.postValue(false)
                changeUiState(ErrorState(exception))
                SDKLogs.error(TAG, exception)
            },
            onSuccess = {
                exportedUrl.postValue(it.file)
                exportLoadingData.postValue(false)
                changeUiState(SuccessState)
            }
        )
    }

    /**
     * Writes the decoded bytes to a fixed invoice.pdf in the app's files directory, replacing any
     * earlier file, then posts that file to fileLiveData.
     */
    fun saveInvoicePdf(context: Context, exportedFile: String) {
        val outputFile = File(context.filesDir.absolutePath + "/invoice.pdf")
        // The exported document content is Base64-encoded; content that is not valid Base64 saves
        // nothing.
        val bytes = exportedFile.decodeBase64()?.toByteArray() ?: return
        FileOutputStream(outputFile).use { it.write(bytes) }
        // The qualified name is needed because the parameter exportedFile shadows the property of
        // the same name.
        this@InvoiceDetailViewModel.exportedFile.postValue(outputFile)
    }

    fun getInvoiceFeatureConfiguration() = invoiceFeatureConfiguration

    fun getPaymentFeatureConfiguration() = paymentFeatureConfiguration

    fun getAnalytics() = analytics

    fun getLocale() = locale
}

/*
 * Exports invoices as a PDF inside a Single and then opens the share flow through the app's
 * invoice file provider. An HTML builder renders the invoices, and the generator writes
 * invoice.pdf into the app's files directory. If the generator reports that generation is
 * required, InvoiceFileWriter writes the file directly instead. Both listener paths share the
 * result and then complete the Single. The current generator is kept in a field so that cancel can
 * stop it.
 */
package app.invoice.pdf

import android.content.Context
import com.dranero.account.invoice.domain.data.Invoice
import com.dranero.android.sdk.commons.extensions.shareFile
import pdf.generator.PdfGenerator
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.util.Locale

class InvoicePdfExporter {
	/**
	 * This field is replaced on each subscription, so cancel reaches only the most recently
	 * created generator.
	 */
	private var pdfGenerator: PdfGenerator? = null

	fun cancel() {
		pdfGenerator?.cancel()
	}

	fun exportPdf(context: Context, locale: Locale, invoices: List<Invoice>, accountId: String, accountName: String): Single<Unit> {
		// Nothing runs until the Single is subscribed to, and each new subscription builds the
		// HTML and a generator again.
		return Single.create<Unit> { emitter ->
			val file = File("${context.filesDir.absolutePath}/invoice.pdf")

			pdfGenerator = PdfGenerator().apply {
				setListener(object : PdfGenerator.PdfGeneratorListener {
					override fun onFileReady() {
						context.shareFile(file, context.packageName + ".invoice_provider")
						emitter.onSuccess(Unit)
					}

					override fun onGenerationRequired() {
						// Falls back to writing the file directly
						val newFile = InvoiceFileWriter(context, locale, invoices, accountId, accountName).write()
						context.shareFile(newFile, context.packageName + ".invoice_provider")
						emitter.onSuccess(Unit)
					}
				})
			}

			val builder = InvoiceHtmlBuilder(context, locale, invoices, accountId, accountName)
			val successData = builder.build()
			// The listener is set before generate is called so that either callback can complete
			// the emitter.
			pdfGenerator?.generate(context, successData, file, "invoice.pdf")
		}
	}
}

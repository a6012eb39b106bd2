/*
 * Turns each invoice into one text line after a two-line header, draws the lines top-down on A4
 * pages and saves the document to one fixed file, which each call replaces.
 */
package app.invoice.pdf

import android.content.Context
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import app.invoice.format.formatCurrency
import app.invoice.format.formatDateForDayMonthYear
import com.dranero.account.invoice.domain.data.Invoice
import java.io.File
import java.util.Locale

private const val PAGE_WIDTH = 595
private const val PAGE_HEIGHT = 842
private const val LINE = 18f
private const val MARGIN = 40f

/**
 * Writes the exported invoices as a PDF (filesDir/invoice.pdf): the account, then one line per
 * invoice with its number, date and total, on as many A4 pages as needed.
 */
class InvoiceFileWriter(
    private val context: Context,
    private val locale: Locale,
    private val invoices: List<Invoice>,
    private val accountId: String,
    private val accountName: String
) {
    fun write(): File {
        val lines = listOf("$accountName ($accountId)", "") + invoices.map {
            "${it.invoiceId}   ${it.date.formatDateForDayMonthYear(locale)}   ${locale.formatCurrency(it.total)}"
        }
        val document = PdfDocument()
        val paint = Paint().apply { textSize = 12f }
        // Lines per page: (842 - 2 × 40) / 18 = 42.3, truncated to 42. So 45 invoices plus the
        // header make 47 lines, drawn as 42 on page 1 and 5 on page 2.
        val perPage = ((PAGE_HEIGHT - 2 * MARGIN) / LINE).toInt()
        lines.chunked(perPage).forEachIndexed { index, pageLines ->
            val page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, index + 1).create())
            pageLines.forEachIndexed { i, text -> page.canvas.drawText(text, MARGIN, MARGIN + (i + 1) * LINE, paint) }
            document.finishPage(page)
        }
        val file = File(context.filesDir, "invoice.pdf")
        // The document is closed even when writing fails. With no invoices it still has one page,
        // holding the account line.
        try {
            file.outputStream().use { document.writeTo(it) }
        } finally {
            document.close()
        }
        return file
    }
}

/*
 * Holds one invoice line with its currency and quantity texts precomputed at construction.
 * itemName and summary start empty and are filled in later by updateFromRemote. Because they are
 * declared in the body, they do not affect equals or hashCode.
 */
package com.dranero.account.invoice.domain.data

import android.content.Context
import app.resource.ids.StringIds
import app.invoice.format.formatCurrency
import com.dranero.account.invoice.data.remote.model.InvoiceDetailItemRemote
import java.io.Serializable
import java.util.Locale

data class InvoiceDetail(
    val quantity: Double,
    val sku: String,
    val freeGood: Boolean,
    val price: Double,
    val discount: Double,
    val subTotal: Double,
    val total: Double,
    val tax: Double,
    val locale: Locale
) : Serializable {
    var itemName: String = ""
        private set
    var summary: String = ""
        private set
    /**
     * The quantity is rounded to a whole number with the default locale, so 2.0 shows as "2".
     */
    val quantityText: String = String.format("%.0f", quantity)
    val totalText: String = locale.formatCurrency(total)
    val priceText: String = locale.formatCurrency(price)

    fun getTotalLabel(context: Context): String {
        // A zero total with a positive quantity counts as free, for example total 0.0 and quantity
        // 3. With quantity 0, the formatted zero total is shown.
        return if (total == 0.0 && quantity > 0) {
            context.getString(StringIds.invoice_file_free)
        } else totalText
    }

    // Summary is "<unit> <value><currency>"; missing parts show as "null".
    fun updateFromRemote(invoiceDetailItemRemote: InvoiceDetailItemRemote) {
        // A null name keeps the earlier itemName.
        invoiceDetailItemRemote.name?.let { this.itemName = it }
        this.summary = invoiceDetailItemRemote.packaging?.unit + " " + invoiceDetailItemRemote.amount?.value + invoiceDetailItemRemote.amount?.currency
    }
}

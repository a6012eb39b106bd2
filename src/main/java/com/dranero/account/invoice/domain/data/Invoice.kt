/*
 * Holds one invoice built from an InvoiceRemote. The secondary constructor turns null strings into
 * empty ones and maps remote items to InvoiceDetail objects that share the same locale. After
 * construction, attachDetailItems can fill in names and summaries on those same detail objects
 * from a separate detail-items response. The LiveData getters and the selection flag exist for
 * data binding. hashCode uses orderId only, while the generated equals compares every constructor
 * property, so equal invoices still hash alike.
 */
package com.dranero.account.invoice.domain.data

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.invoice.format.formatCurrency
import app.invoice.format.formatDateForDayMonthYear
import com.dranero.account.invoice.data.remote.model.InvoiceDetailItemRemote
import com.dranero.account.invoice.data.remote.model.InvoiceRemote
import java.io.Serializable
import java.util.Date
import java.util.Locale

data class Invoice(
    val accountId: String,
    val poNumber: String?,
    val orderId: String,
    val invoiceId: String,
    val date: Date,
    val discount: Double,
    val dueDate: Date?,
    val itemsQuantity: Int,
    val tax: Double,
    val subTotal: Double,
    val total: Double,
    val items: List<InvoiceDetail>,
    val status: String,
    val paymentType: String,
    val channel: String?,
    val deleted: Boolean,
    val interestAmount: Double,
    val paymentTerm: Int,
    val fileAvailable: Boolean,
    val orderDate: Date?,
    val createdDate: Date,
    val updatedDate: Date,
    val locale: Locale,
    val datePattern: String,
) : Serializable {

    /**
     * This is declared in the body, so it is left out of equals, copy and toString. A copy starts
     * with a new field set to false.
     */
    var selected = ObservableField(false)
        private set

    /**
     * This is computed once at construction, in item order, and duplicate SKUs are kept.
     */
    val skus: List<String> = items.map { it.sku }

    /**
     * The flag is changed inside the existing ObservableField rather than replaced, so views
     * already bound to it see the change.
     */
    fun setSelected(value: Boolean) {
        selected.set(value)
    }

    /**
     * Each call makes a new LiveData holding one fixed value that never updates. It formats with
     * locale and does not use datePattern.
     */
    fun getFormattedDate(): LiveData<String> = MutableLiveData<String>(
        date.formatDateForDayMonthYear(locale)
    )

    fun getInvoiceIdLiveData(): LiveData<String> = MutableLiveData(invoiceId)

    fun getFormattedTotal(): LiveData<String> = MutableLiveData(locale.formatCurrency(total))

    // Copies remote item data into each detail whose SKU matches.
    fun attachDetailItems(details: List<InvoiceDetailItemRemote>?): Invoice {
        // A null list leaves every detail unchanged. For each detail, the first remote entry with
        // an equal SKU is used, so two details with the same SKU get the same data.
        details?.let { remoteList ->
            items.forEach { detail ->
                val remote = remoteList.firstOrNull { it.sku == detail.sku }
                // This changes the InvoiceDetail objects in place, so any copy that shares the
                // items list sees the change too.
                if (remote != null) detail.updateFromRemote(remote)
            }
        }
        // It returns the same instance so the call can be chained, for example inside a map.
        return this
    }

    constructor(invoiceRemote: InvoiceRemote, locale: Locale, datePattern: String) : this(
        accountId = invoiceRemote.accountId.orEmpty(),
        poNumber = invoiceRemote.poNumber.orEmpty(),
        orderId = invoiceRemote.orderId.orEmpty(),
        invoiceId = invoiceRemote.invoiceId.orEmpty(),
        date = invoiceRemote.date,
        discount = invoiceRemote.discount,
        dueDate = invoiceRemote.dueDate,
        itemsQuantity = invoiceRemote.itemsQuantity,
        tax = invoiceRemote.tax,
        subTotal = invoiceRemote.subTotal,
        total = invoiceRemote.total,
        items = invoiceRemote.items?.map {
            // Each detail gets the invoice's locale, which fixes its currency texts at creation.
            InvoiceDetail(
                quantity = it.quantity,
                sku = it.sku,
                freeGood = it.freeGood,
                price = it.price,
                discount = it.discount,
                subTotal = it.subTotal,
                total = it.total,
                tax = it.tax,
                locale = locale
            )
        }.orEmpty(),
        status = invoiceRemote.status.orEmpty(),
        paymentType = invoiceRemote.paymentType.orEmpty(),
        channel = invoiceRemote.channel.orEmpty(),
        deleted = invoiceRemote.deleted,
        interestAmount = invoiceRemote.interestAmount,
        paymentTerm = invoiceRemote.paymentTerm,
        fileAvailable = invoiceRemote.fileAvailable,
        orderDate = invoiceRemote.orderDate,
        createdDate = invoiceRemote.createdDate,
        updatedDate = invoiceRemote.updatedDate,
        locale = locale,
        datePattern = datePattern
    )

    override fun hashCode(): Int = orderId.hashCode()
}

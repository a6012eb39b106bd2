/*
 * Models an unpaid invoice built either from an InvoiceRemote or by reading it back from a Parcel.
 * The remote constructor turns null account, order and invoice ids, status and payment type into
 * empty strings. It also maps each remote item to an InvoiceUnpaidDetail carrying the given
 * locale. Parcelling runs through writeToParcel and the private Parcel constructor, which must
 * write and read the same fields in the same order. CREATOR is the entry point for rebuilding the
 * object from a parcel.
 */
package com.dranero.account.invoice.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.dranero.account.invoice.data.remote.model.InvoiceRemote
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Representa uma fatura não paga do usuário
 */
data class InvoiceUnpaid constructor(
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
    val items: List<InvoiceUnpaidDetail>?,
    var status: String,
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
    private val deliveryCenterId: String
) : Parcelable, Serializable {

    /**
     * Construtor secundário que permite criar um objeto 'InvoiceUnpaid' a partir de um
     * objeto 'InvoiceRemote'
     * @param invoiceRemote objeto InvoiceRemote
     * @param datePattern padrão de data
     */
    constructor(
        invoiceRemote: InvoiceRemote,
        locale: Locale,
        datePattern: String,
        deliveryCenterId: String
    ) : this(
        invoiceRemote.accountId ?: "",
        invoiceRemote.poNumber,
        invoiceRemote.orderId ?: "",
        invoiceRemote.invoiceId ?: "",
        invoiceRemote.date,
        invoiceRemote.discount,
        invoiceRemote.dueDate,
        invoiceRemote.itemsQuantity,
        invoiceRemote.tax,
        invoiceRemote.subTotal,
        invoiceRemote.total,
        invoiceRemote.items?.map { invoiceDetailRemote ->
            InvoiceUnpaidDetail(
                sku = invoiceDetailRemote.sku,
                freeGood = invoiceDetailRemote.freeGood,
                price = invoiceDetailRemote.price,
                quantity = invoiceDetailRemote.quantity,
                discount = invoiceDetailRemote.discount,
                subTotal = invoiceDetailRemote.subTotal,
                total = invoiceDetailRemote.total,
                tax = invoiceDetailRemote.tax,
                locale = locale
            )
        },
        invoiceRemote.status ?: "",
        invoiceRemote.paymentType ?: "",
        invoiceRemote.channel,
        invoiceRemote.deleted,
        invoiceRemote.interestAmount,
        invoiceRemote.paymentTerm,
        invoiceRemote.fileAvailable,
        invoiceRemote.orderDate,
        invoiceRemote.createdDate,
        invoiceRemote.updatedDate,
        locale,
        datePattern,
        deliveryCenterId
    )

    /**
     * Construtor secundário que permite criar um objeto 'InvoiceUnpaid' a partir de um
     * objeto 'Parcel'
     *
     * @param parcel objeto Parcel do qual atributos serão extraídos para montagem do objeto
     * 'InvoiceUnpaid'
     */
    private constructor(
        parcel: Parcel
    ) : this(
        accountId = parcel.readString()!!,
        poNumber = parcel.readString(),
        orderId = parcel.readString()!!,
        invoiceId = parcel.readString()!!,
        date = parcel.readSerializable() as Date,
        discount = parcel.readDouble(),
        dueDate = parcel.readSerializable() as Date?,
        itemsQuantity = parcel.readInt(),
        tax = parcel.readDouble(),
        subTotal = parcel.readDouble(),
        total = parcel.readDouble(),
        items = if (parcel.readInt() != 0) {
            // A nonzero flag means the list was present. The next int is the count, followed by
            // that many serialized details; for example, flag 1 and count 2 are followed by two
            // details.
            val items = ArrayList<InvoiceUnpaidDetail>()
            repeat(parcel.readInt()) {
                items.add(parcel.readSerializable() as InvoiceUnpaidDetail)
            }
            items
        } else {
            // Flag 0 restores null, so a null list stays distinct from an empty one, which reads
            // back as an empty list.
            null
        },
        status = parcel.readString()!!,
        paymentType = parcel.readString()!!,
        channel = parcel.readString(),
        deleted = parcel.readInt() != 0,
        interestAmount = parcel.readDouble(),
        paymentTerm = parcel.readInt(),
        fileAvailable = parcel.readInt() != 0,
        orderDate = parcel.readSerializable() as Date?,
        createdDate = parcel.readSerializable() as Date,
        updatedDate = parcel.readSerializable() as Date,
        locale = parcel.readSerializable() as Locale,
        datePattern = parcel.readString()!!,
        deliveryCenterId = parcel.readString()!!
    )

    /**
     * Writes fields in exactly the order the private Parcel constructor reads them. Moving, adding
     * or removing a write without the matching read shifts every later value and breaks the casts.
     * Dates, the locale and the item details go through Java serialization.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(poNumber)
        parcel.writeString(orderId)
        parcel.writeString(invoiceId)
        parcel.writeSerializable(date)
        parcel.writeDouble(discount)
        // dueDate may be null; it is written as is and read back with a nullable cast.
        parcel.writeSerializable(dueDate)
        parcel.writeInt(itemsQuantity)
        parcel.writeDouble(tax)
        parcel.writeDouble(subTotal)
        parcel.writeDouble(total)
        // A presence flag goes before the count: null writes only 0, while a two-item list writes
        // 1, then 2, then both items.
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach { item ->
                parcel.writeSerializable(item)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
        parcel.writeString(paymentType)
        parcel.writeString(channel)
        // Booleans are stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeDouble(interestAmount)
        parcel.writeInt(paymentTerm)
        parcel.writeInt(if (fileAvailable) 1 else 0)
        parcel.writeSerializable(orderDate)
        parcel.writeSerializable(createdDate)
        parcel.writeSerializable(updatedDate)
        // The locale is serialized so the details and the date pattern can be used with the same
        // locale after restoring.
        parcel.writeSerializable(locale)
        parcel.writeString(datePattern)
        // deliveryCenterId is private but is still written and read last, so it survives the round
        // trip and takes part in data-class equality.
        parcel.writeString(deliveryCenterId)
    }

    /**
     * Returns 0, meaning no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceUnpaid> = object : Parcelable.Creator<InvoiceUnpaid> {
            override fun createFromParcel(parcel: Parcel): InvoiceUnpaid {
                // Delegates to the private Parcel constructor, which outside code can reach only
                // through this creator.
                return InvoiceUnpaid(parcel)
            }

            override fun newArray(size: Int): Array<InvoiceUnpaid?> {
                // Returns an array of the requested size with every slot null.
                return arrayOfNulls(size)
            }
        }
    }
}

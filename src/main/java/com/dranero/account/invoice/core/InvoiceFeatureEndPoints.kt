/*
 * Bundles the seven endpoint path strings of the invoice feature and makes them Parcelable by
 * hand. The parcel stores values without names, so writeToParcel and the creator must agree on
 * field order.
 */
package com.dranero.account.invoice.core

import android.os.Parcel
import android.os.Parcelable

data class InvoiceFeatureEndPoints (
    val files: String,
    val invoices: String,
    val items: String,
    val invoiceUnpaid: String,
    val endpointPayAll: String,
    val endpointTargetUri: String,
    val endpointExportInvoice: String
): Parcelable
{
    override fun describeContents(): Int
    {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
       // The write order must match the argument order in createFromParcel; reordering either side
       // swaps paths without any error.
       parcel.writeString(files)
        parcel.writeString(invoices)
        parcel.writeString(items)
        parcel.writeString(invoiceUnpaid)
        parcel.writeString(endpointPayAll)
        parcel.writeString(endpointTargetUri)
        parcel.writeString(endpointExportInvoice)
    }

    class InvoiceFeatureEndPointsCreator : Parcelable.Creator<InvoiceFeatureEndPoints>
    {
        override         fun createFromParcel(parcel: Parcel): InvoiceFeatureEndPoints
        {
            // Each read uses !!, so a parcel holding a null string at any position throws
            // NullPointerException here.
            return InvoiceFeatureEndPoints(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InvoiceFeatureEndPoints?>
        {
           return arrayOfNulls(size)
        }

        }

    companion object
    {
        // @JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
        // up by that name.
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceFeatureEndPoints> = InvoiceFeatureEndPointsCreator()
    }
}

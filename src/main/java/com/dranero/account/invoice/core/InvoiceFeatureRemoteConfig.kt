/*
 * Carries the remotely supplied invoice settings and parcels them by hand. writeToParcel writes
 * fields in constructor order and createFromParcel reads them back in that same order. Booleans
 * travel as the ints 1 or 0, URL and Locale as serialized objects, and the endpoints are nested
 * through their own parcel methods. Filters and payment type are single strings here, not lists as
 * in the configuration.
 */
package com.dranero.account.invoice.core

import android.os.Parcel
import android.os.Parcelable
import com.dranero.account.payment.domain.model.PaymentFlowEnum
import java.net.URL
import java.util.Locale

data class InvoiceFeatureRemoteConfig(
    val enabled: Boolean,
    val baseURL: URL,
    val locale: Locale,
    val endpoints: InvoiceFeatureEndPoints,
    val dueDateEnabled: Boolean,
    val unpaidFlow: PaymentFlowEnum?,
    val paidFilter: String,
    val unpaidFilter: String,
    val paymentType:String,
    val hasPayAllEnabled: Boolean,
    val paymentOption: String,
    val paymentCode: String,
    val hasAlertMessageWellsFargosEnabled: Boolean,
    val hasExportInvoice: Boolean,
) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        // Any non-zero int read back counts as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeSerializable(baseURL)
        parcel.writeSerializable(locale)
        // The endpoints are nested inline rather than through writeParcelable, so the reader must
        // call InvoiceFeatureEndPoints.CREATOR at exactly this position, which createFromParcel
        // does.
        endpoints.writeToParcel(parcel, 0)
        parcel.writeInt(if (dueDateEnabled) 1 else 0)
        // Presence flag, then the enum name when present
        if (unpaidFlow != null)
        {
            parcel.writeInt(1)
            // The enum is stored by name, so reading uses valueOf; a name with no matching
            // constant throws IllegalArgumentException.
            parcel.writeString(unpaidFlow.name)
        }
        else
        {
            parcel.writeInt(0)
        }
        parcel.writeString(paidFilter)
        parcel.writeString(unpaidFilter)
        parcel.writeString(paymentType)
        parcel.writeInt(if (hasPayAllEnabled) 1 else 0)
        parcel.writeString(paymentOption)
        parcel.writeString(paymentCode)
        parcel.writeInt(if (hasAlertMessageWellsFargosEnabled) 1 else 0)
        parcel.writeInt(if (hasExportInvoice) 1 else 0)
    }

    class InvoiceFeatureRemoteConfigCreator : Parcelable.Creator<InvoiceFeatureRemoteConfig>
    {
        override fun createFromParcel(parcel: Parcel): InvoiceFeatureRemoteConfig
        {
            // Argument order mirrors writeToParcel. For example, with unpaidFlow null the flag 0
            // is read and no string is consumed, so paidFilter is the next value read.
            return InvoiceFeatureRemoteConfig(
                parcel.readInt() != 0,
                parcel.readSerializable() as URL,
                parcel.readSerializable() as Locale,
                InvoiceFeatureEndPoints.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) PaymentFlowEnum.valueOf(parcel.readString()!!) else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InvoiceFeatureRemoteConfig?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceFeatureRemoteConfig> = InvoiceFeatureRemoteConfigCreator()
    }
}

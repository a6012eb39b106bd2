/*
 * Holds the payment feature's endpoint strings and makes them Parcelable so they can travel in
 * Android Bundles or Intents; the Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package payment.feature

import android.os.Parcel
import android.os.Parcelable

data class PaymentFeatureEndpoints(
    val unpaidInvoices: String,
    val downloadFile: String,
    val paymentOptions: String,
    val paymentToken: String,
    val paymentTransactionStatusUpdate: String,
    val onlinePaymentServiceUrl: String?
): Parcelable {
    /**
     * Reads the six strings in the order writeToParcel writes them; the first five are asserted
     * non-null with !!, so a null in any of them throws, while onlinePaymentServiceUrl may stay
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unpaidInvoices)
        parcel.writeString(downloadFile)
        parcel.writeString(paymentOptions)
        parcel.writeString(paymentToken)
        parcel.writeString(paymentTransactionStatusUpdate)
        parcel.writeString(onlinePaymentServiceUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up this field to rebuild instances from a Parcel;
     * PaymentFeatureRemoteConfig also calls it directly to read nested endpoints.
     */
    companion object CREATOR : Parcelable.Creator<PaymentFeatureEndpoints> {
        override fun createFromParcel(parcel: Parcel): PaymentFeatureEndpoints {
            return PaymentFeatureEndpoints(parcel)
        }

        override fun newArray(size: Int): Array<PaymentFeatureEndpoints?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps one endpoint string so it travels through a Parcel as a single written string, read back
 * from the same position.
 */
package com.dranero.account.instantpayment.core

import android.os.Parcel
import android.os.Parcelable

data class InstantPaymentEndpoints(
    val generatePixCode: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(generatePixCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InstantPaymentEndpoints> {
        override fun createFromParcel(parcel: Parcel): InstantPaymentEndpoints {
            // Throws if the string read here is null, so the field is never null after
            // unparcelling.
            return InstantPaymentEndpoints(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InstantPaymentEndpoints?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a list of id strings through a Parcel, writing them as one string list and rebuilding
 * them from that list when read back.
 */
package com.dranero.account.instantpayment.core

import android.os.Parcel
import android.os.Parcelable

data class InstantPaymentConfiguration(
    val pocIds: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(pocIds)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InstantPaymentConfiguration> {
        override fun createFromParcel(parcel: Parcel): InstantPaymentConfiguration {
            // Throws if the list read at this position is null.
            return InstantPaymentConfiguration(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<InstantPaymentConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}

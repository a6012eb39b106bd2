/*
 * Parcels an optional balance by hand: a flag of 1 and then the value, or a lone 0 for null.
 */
package com.dranero.android.pdp.models.pdp

import android.os.Parcel
import android.os.Parcelable

data class BalanceLimit(val balance: Int?): Parcelable {
    class Creator : Parcelable.Creator<BalanceLimit> {
        override fun createFromParcel(parcel: Parcel) =
            BalanceLimit(if (parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int): Array<BalanceLimit?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (balance != null) {
            parcel.writeInt(1)
            parcel.writeInt(balance)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}

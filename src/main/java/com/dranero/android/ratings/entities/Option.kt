package com.dranero.android.ratings.entities

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.ratings.util.annotation.Generated

@Generated
data class Option(
    var optionKey: String,
    var optionValue: String
) : Parcelable {

    /**
     * Writes values to Parcel
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionKey)
        parcel.writeString(optionValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator used to restore instances from a Parcel
     */
    companion object{
        @JvmField
        val CREATOR = Creator()
    }

    /**
     * Retrieving data from parcel
     */
    class Creator : Parcelable.Creator<Option>{
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }

    }
}

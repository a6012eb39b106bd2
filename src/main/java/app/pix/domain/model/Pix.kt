/*
 * Holds a Pix payment's code, value and payer method as a Parcelable, so it can travel between
 * Android components. The three strings are written and read in the same fixed order.
 */
package app.pix.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Pix(val code: String, val value: String, val payBy: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(value)
        parcel.writeString(payBy)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Pix> = PixCreator()
    }

    class PixCreator : Parcelable.Creator<Pix> {
        override fun createFromParcel(parcel: Parcel): Pix {
            // The reads follow the write order: code, value, then payBy. Each !! throws if the
            // parcel holds a null string in that slot.
            return Pix(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int) : Array<Pix?> {
            return arrayOfNulls(size)
        }
    }
}

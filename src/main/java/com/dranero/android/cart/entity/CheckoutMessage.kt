/*
 * Holds one checkout message with a one-letter type code and an optional subtype, derives
 * blocking, error and inventory-warning flags from those codes, and writes the three strings to a
 * Parcel in the same order that CREATOR reads them back.
 */
package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable

class CheckoutMessage(val message: String, val type: String, val subtype: String = "") :
    Parcelable {
    /**
     * Every "W" message blocks, and an "E" message blocks unless its subtype is "INVENTORY"; a "W"
     * with subtype "INVENTORY" both blocks and counts as an inventory warning.
     */
    val isBlocking get() = type == "W" || (isError && subtype != "INVENTORY")
    val isError get() = type == "E"
    val isInventoryWarning get() = type == "W" && subtype == "INVENTORY"

    enum class AlertType(val messageType : String) {
        OutOfStock("Out of Stock")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(message)
            writeString(type)
            writeString(subtype)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutMessage) return false

        if (message != other.message) return false
        if (type != other.type) return false
        if (subtype != other.subtype) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + subtype.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckoutMessage(message=$message, type=$type, subtype=$subtype)"
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutMessage> {
            // The reads must follow the write order message, type, subtype, or the fields land
            // swapped.
            override fun createFromParcel(parcel: Parcel) = CheckoutMessage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<CheckoutMessage?> = arrayOfNulls(size)
        }
    }
}

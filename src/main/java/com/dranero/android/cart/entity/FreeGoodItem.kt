/*
 * Describes a single free-goods product with its display strings, an exact unit price and a
 * mutable chosen quantity, and writes these to a Parcel. FreeGood writes a list of these through
 * writeToParcel and reads them back through CREATOR.
 */
package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import java.math.BigDecimal

/**
 * The generated equals and hashCode include the mutable quantity, so changing it after the item is
 * placed in a hashed collection changes its hash.
 */
data class FreeGoodItem(
    val sku: String,
    val imageUrl: String,
    val name: String,
    val description: String,
    val volumetry: String,
    val priceRate: String,
    val brandName: String,
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val unitPrice: BigDecimal,
    var quantity: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(volumetry)
        parcel.writeString(priceRate)
        parcel.writeString(brandName)
        // BigDecimal is written as a Serializable, which keeps its exact value and scale;
        // createFromParcel casts it back from readSerializable.
        parcel.writeSerializable(unitPrice)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes it the Parcelable.Creator that Android looks up and that
     * FreeGood calls for each nested item.
     */
    companion object CREATOR : Parcelable.Creator<FreeGoodItem> {
        override fun createFromParcel(parcel: Parcel): FreeGoodItem {
            return FreeGoodItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FreeGoodItem?> {
            return arrayOfNulls(size)
        }
    }
}

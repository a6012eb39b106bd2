/*
 * Carries one selectable free-good product with its price and chosen quantity as a Parcelable,
 * read back field by field in the order writeToParcel writes them. quantity is the only mutable
 * field, and because the data class includes it in equals and hashCode, changing it changes how
 * the item compares.
 */
package com.dranero.android.checkout.entity

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.checkout.core.extensions.formatAsPrice
import java.math.BigDecimal

data class FreeGoodItem2(
    val sku: String,
    val imageUrl: String,
    val name: String,
    val description: String,
    val volumetry: String,
    val priceRate: String,
    val brandName: String,
    val unitPrice: BigDecimal,
    var quantity: Int,
) : Parcelable {

    /**
     * Each !! throws if a string was written as null, so all seven strings must be present in the
     * parcel.
     */
    constructor(parcel: Parcel) : this(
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(volumetry)
        parcel.writeString(priceRate)
        parcel.writeString(brandName)
        // Parcel has no BigDecimal type, so the price goes through Java serialization and the
        // reader casts it back.
        parcel.writeSerializable(unitPrice)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Formatting is left to the shared formatAsPrice extension.
     */
    fun getFormattedUnitPrice() = unitPrice.formatAsPrice()

    override fun toString(): String =
        "FreeGoodItem(sku=$sku, imageUrl=$imageUrl, name=$name, description=$description, volumetry=$volumetry, priceRate=$priceRate, brandName=$brandName, unitPrice=$unitPrice, quantity=$quantity)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreeGoodItem2> {
            override fun createFromParcel(parcel: Parcel): FreeGoodItem2 {
                return FreeGoodItem2(parcel)
            }

            override fun newArray(size: Int): Array<FreeGoodItem2?> {
                return arrayOfNulls(size)
            }
        }
    }
}

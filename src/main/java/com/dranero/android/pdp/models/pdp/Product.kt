/*
 * Models a product detail with an optional container, package, promotion list, unit price and
 * balance limit, and moves it across a Parcel. Gson fills packageInfo from the "package" JSON key.
 * writeToParcel and the creator must mirror each other field for field: each nullable nested value
 * is preceded by an int flag, 1 for present and 0 for absent.
 */
package com.dranero.android.pdp.models.pdp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Product(
    val sku: String,
    val itemName: String?,
    val imageUrl: String?,
    val container: Container?,
    val price: Double,
    val description: String?,
    @SerializedName("package") val packageInfo: PackageInfo?,
    val promotions: List<ProductPromotion>?,
    val measurementUnitPrice: Double?,
    val limit: BalanceLimit?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            // Arguments are evaluated left to right, so each flag is read just before the value it
            // guards.
            override fun createFromParcel(parcel: Parcel) = Product(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Container.CREATOR.createFromParcel(parcel) else null,
                parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() != 0) PackageInfo.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) {
                    ArrayList<ProductPromotion>().apply {
                        // The count is read once, when the range is built and before any
                        // promotion; for example, flag 1 and size 2 are followed by two
                        // promotions.
                        for (index in 0 until parcel.readInt()) {
                            add(ProductPromotion.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else {
                    null
                },
                if(parcel.readInt() != 0) {
                    BalanceLimit.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )

            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(itemName)
        parcel.writeString(imageUrl)
        // The let block returns writeInt's Unit rather than null, so the elvis fallback writes 0
        // only when container is null.
        container?.let {
            parcel.writeInt(1)
            container.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeDouble(price)
        parcel.writeString(description)
        packageInfo?.let {
            parcel.writeInt(1)
            packageInfo.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        promotions?.let {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(promotions.size)
            promotions.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        measurementUnitPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(measurementUnitPrice)
        } ?: parcel.writeInt(0)
        limit?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }
}

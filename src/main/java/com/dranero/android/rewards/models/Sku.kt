package com.dranero.android.rewards.models

import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import kotlinx.android.parcel.Parcelize

/**
 * A product of a purchase challenge: how many to buy and how many were bought.
 */
@Parcelize
data class Sku(
    val sku: String,
    val quantity: Int,
    val quantityPurchased: Int,
    val itemName: String?,
    val itemImage: String?,
    val price: Double,
    val container: Container?,
    val pack: Package?
) : Parcelable {

    /**
     * The container info put into pattern, with imageSpan (the returnable mark) before it when the
     * container is returnable, then suffixStringId (the package info).
     */
    fun getSubTitle(pattern: String, imageSpan: ImageSpan, suffixStringId: String): CharSequence {
        val builder = SpannableStringBuilder()
        if (container?.returnable == true) {
            builder.append(" ", imageSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(" ")
        }
        return builder.append(String.format(pattern, container?.getInfo() ?: "", suffixStringId).trim())
    }
}

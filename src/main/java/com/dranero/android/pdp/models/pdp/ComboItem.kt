package com.dranero.android.pdp.models.pdp

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** One product of a combo (or one of its free goods) and how many of it a combo holds. */
@Parcelize
data class ComboItem(
    val id: String,
    val sku: String?,
    val title: String?,
    val image: String?,
    val volume: String?,
    val unit: String?,
    val amount: Int
) : Parcelable

/** How much of a combo's daily and monthly limit the account has used. */
@Parcelize
data class ConsumedLimit(
    val daily: Int,
    val monthly: Int
) : Parcelable

/*
 * Describes a combo offer that Gson builds from JSON and that is passed between Android components
 * as a Parcelable.
 */
package com.dranero.android.pdp.models.pdp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Combo(
	val id: String,
	val type: String?,
	val title: String?,
	val description: String?,
	val image: String?,
	val startDate: String,
	val endDate: String,
	val limit: Limit,
	val consumedLimit: ConsumedLimit?,
	val availableToday: Int,
	val price: Double,
	val originalPrice: Double,
	val items: MutableList<ComboItem>?,
	val discountPercentOff: Double?,
	@SerializedName(value = "freegoods", alternate = ["freeGoods"])
	val freeGoods: MutableList<ComboItem>?,
	val featured: Int
): Parcelable {

	/**
	 * Known codes map to fixed labels, so "FG" gives "combo free good"; an unknown code comes back
	 * unchanged and a null type gives "".
	 */
	fun getComboType(): String {
        return when (type) {
			"P" -> "combo percentage"
			"D" -> "discount"
			"FG" -> "combo free good"
			"DT" -> "rewards combos"
			else -> type.orEmpty()
		}
	}
}

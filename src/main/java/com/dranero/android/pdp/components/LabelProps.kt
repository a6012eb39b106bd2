package com.dranero.android.pdp.components

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/** A text given as is ([title]), as a string resource, or as a plural resource with its quantity. */
data class LabelProps(
    val title: String? = null,
    @StringRes val titleId: Int? = null,
    @PluralsRes val pluralResourceId: Int? = null,
    val quantity: Int = 0,
    val pluralArgs: List<String> = emptyList()
) : Props()

/** A detail line: its title resource and its text. */
data class DetailItemProps(
    @StringRes val titleId: Int? = null,
    val text: String? = null
) : Props()

data class ImageProps(
    val url: String?,
    val name: String?
) : Props()

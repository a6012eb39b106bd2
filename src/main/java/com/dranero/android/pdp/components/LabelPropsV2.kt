package com.dranero.android.pdp.components

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * A label's text: [label] as is, else the plural resource when one is given (for
 * [pluralQuantity]), else the string resource, formatted with [params]; empty props show nothing.
 */
data class LabelPropsV2(
    val label: String? = null,
    @StringRes val singularTextRes: Int? = null,
    @PluralsRes val pluralTextRes: Int? = null,
    val params: List<String> = emptyList(),
    val pluralQuantity: Int = 0
) : Props()

data class LabelButtonV2Props(
    @StringRes val textRes: Int? = null,
    val enabled: Boolean = true
) : Props()

data class LabelButtonV2Action(
    val onPress: () -> Unit
) : Actions()

/** Callbacks of the quantity selector, each with the new and the previous quantity. */
data class QuantitySelectorAction(
    val onQuantityChange: ((Int, Int) -> Unit)? = null,
    val onBlurEvent: ((Int, Int) -> Unit)? = null,
    val onPlusClicked: ((Int, Int) -> Unit)? = null,
    val onMinusClicked: ((Int, Int) -> Unit)? = null
) : Actions()

data class ImagePropsV2(
    val url: String?,
    val contentDescription: String? = null
) : Props()

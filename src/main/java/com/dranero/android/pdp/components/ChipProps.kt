/*
 * Input for ChipComponent: an optional string resource plus its format arguments.
 */
package com.dranero.android.pdp.components

import androidx.annotation.StringRes

data class ChipProps(
    @StringRes val textRes: Int? = null,
    val params: List<String> = emptyList()
) : Props()

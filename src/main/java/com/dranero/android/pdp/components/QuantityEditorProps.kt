package com.dranero.android.pdp.components

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import com.dranero.android.pdp.R

/**
 * Properties for configuring the QuantityEditorV2 Component
 *
 * @param quantity - Initial amount that will be provided by the Selector when initialized, defaults to 0
 * @param minValue - The lowest selectable value allowed, defaults to 0
 * @param maxValue - The highest selectable value allowed, defaults to 9999
 * @param warningValue - A limiting value to block the add button behaviour when exceeded, defaults to 9999
 * @param showWarning - Setting false turns the warning value off
 * @param enabled - Enable/Disable component
 * @param blockOnWarning - Setting true blocks interactions when the warning value is exceed, setting false allows
 *                         it to be added/updated even if the warning value is exceeded. In either case, the warning message
 *                         will still be shown to the user
 * @param stepSize - The incremental steps that +/- actions will use in order to adjust the value
 * @param warningTextRes - Optional warning text for a singular text display
 * @param warningPluralRes - Optional warning text string template that displays the value set in [warningValue]
 * @param disabledTextRes - Optional text shown when the component is disabled
 * @param addButtonTextRes - Text for the Add to Truck button, defaults to R.string.add_button
 * @param updateButtonTextRes - Text for the Update Truck button, defaults to R.string.update_button
 * @param params - A list of values used in place of each %_ flag present in the warningPluralRes; The list must match the
 *                 string template provided. Template of %_ % of Beverage = 25% of Beverage
 */
data class QuantityEditorProps(
        val quantity: Int = 0,
        val minValue: Int = 0,
        val maxValue: Int = 9999,
        val warningValue: Int = 9999,
        val showWarning: Boolean = true,
        val enabled: Boolean = true,
        val blockOnWarning: Boolean = true,
        val stepSize: Int = 1,
        @StringRes val warningTextRes: Int? = null,
        @PluralsRes val warningPluralRes: Int? = null,
        @StringRes val disabledTextRes: Int? = null,
        @StringRes val addButtonTextRes: Int? = R.string.add_button,
        @StringRes val updateButtonTextRes: Int? = R.string.update_button,
        val params: List<String> = listOf(),
) : Props()

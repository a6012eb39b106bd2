/*
 * Text size, colour and margin resources for ChipComponent. topMargin and bottomMargin take effect
 * only when both are non-null.
 */
package com.dranero.android.pdp.components

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.dranero.android.pdp.R

data class ChipStyle(
    val textSize: Float = 14.0f,

    @ColorRes val textColor: Int = R.color.pdpChipText,

    @ColorRes val backgroundColor: Int = R.color.pdpChipBackground,

    @DimenRes val verticalMargin: Int = R.dimen.margin_two,

    @DimenRes val horizontalMargin: Int = R.dimen.standard_margin,

    @DimenRes val topMargin: Int? = null,

    @DimenRes val bottomMargin: Int? = null
): Style()

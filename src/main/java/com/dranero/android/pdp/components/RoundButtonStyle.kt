/*
 * A style value for a round button: dimension resources for its margins and size, plus a drawable
 * resource for its icon.
 */
package com.dranero.android.pdp.components

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.dranero.android.pdp.R

/**
 * Every field holds a resource id, not a pixel or image value, so each must be resolved through
 * Resources before use.
 */
data class RoundButtonStyle(
    @DimenRes val verticalMargin: Int = R.dimen.margin_two,
    @DimenRes val horizontalMargin: Int = R.dimen.standard_margin,
    @DimenRes val buttonHeight: Int = R.dimen.quantity_editor_button_height,
    @DimenRes val buttonWidth: Int = R.dimen.quantity_editor_button_size,
    @DrawableRes val customIcon: Int = R.drawable.empty_logo_for_country
) : Style()

package com.dranero.android.crs.dynamic_forms.ui.views.components

import android.widget.CheckBox
import android.widget.RadioGroup

object OptionsViewUtils {
    /** An alert option goes first in the list, ahead of the ordinary ones. */
    fun addAlertCheckbox(group: RadioGroup, checkBox: CheckBox) {
        group.addView(checkBox, 0)
    }
}

package com.dranero.android.crs.dynamic_forms.ui.views.components

import android.widget.CheckBox
import android.widget.RadioGroup

object OptionsViewUtils {
    /** A dialog's option goes after those added before it: the dialog keeps the form's order. */
    fun addAlertCheckbox(group: RadioGroup, checkBox: CheckBox) {
        group.addView(checkBox)
    }
}

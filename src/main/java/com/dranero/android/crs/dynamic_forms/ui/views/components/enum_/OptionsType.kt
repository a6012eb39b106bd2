package com.dranero.android.crs.dynamic_forms.ui.views.components.enum_

/** Choice field types, as the form service names them. */
enum class OptionsType(val type: String) {
    CHECKBOX("checkbox"),
    RADIOBUTTON("radiobutton"),
    MULTISELECT("multiselect"),
    DROPDOWN("dropdown")
}

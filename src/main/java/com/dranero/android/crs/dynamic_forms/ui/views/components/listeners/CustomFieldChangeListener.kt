package com.dranero.android.crs.dynamic_forms.ui.views.components.listeners

import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField

/** Told whenever the user changes the value of a dynamic form field. */
interface CustomFieldChangeListener {
    fun onCustomFieldChanged(field: CustomField)
}

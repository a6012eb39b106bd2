/*
 * Predicate that passes only CustomField instances; null and any other object yield false.
 */
package com.dranero.android.crs.dynamic_forms.ui.fragments

import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField

object DynamicFormsNewTicketClearFieldsFilter {
    @JvmStatic
    fun isCustomField(customField: Any?): Boolean = customField is CustomField
}

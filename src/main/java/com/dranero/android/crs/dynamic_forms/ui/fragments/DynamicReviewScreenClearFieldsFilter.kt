/*
 * Type-check predicate that passes only CustomField instances, rejecting null and every other
 * object.
 */
package com.dranero.android.crs.dynamic_forms.ui.fragments

import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField

object DynamicReviewScreenClearFieldsFilter {
    @JvmStatic
    fun isCustomField(customField: Any?): Boolean = customField is CustomField
}

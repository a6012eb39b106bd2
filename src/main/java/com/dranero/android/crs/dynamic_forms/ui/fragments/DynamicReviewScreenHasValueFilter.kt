/*
 * Keeps a CustomField only when its getValue result is not null, so fields left without a value
 * are filtered out.
 */
package com.dranero.android.crs.dynamic_forms.ui.fragments

import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField

internal object DynamicReviewScreenHasValueFilter {
    @JvmStatic
    fun hasValue(customField: CustomField): Boolean = customField.getValue() != null
}

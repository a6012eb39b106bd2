/*
 * Predicate that accepts only CustomField instances, so null and every other type give false.
 */
package com.dranero.android.crs.view.gallery

import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField

object CustomFieldChangeFilter : (Any?) -> Boolean {
	override fun invoke(it: Any?) = it is CustomField
}

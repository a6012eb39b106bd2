/*
 * Accepts only CustomField instances; null and any other type yield false.
 */
package com.dranero.android.crs.view.gallery

import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField

object SetupViewsCustomFieldFilter : (Any?) -> Boolean {
	override fun invoke(field: Any?) = field is CustomField
}

/*
 * Type filter that passes only CustomField values, so null or any other object gives false.
 */
package com.dranero.android.crs.view.gallery

import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField

object ValidateFormCustomFieldFilter : (Any?) -> Boolean {
	override fun invoke(it: Any?) = it is CustomField
}

/*
 * True for a CustomField whose own isValid check fails, so it picks out invalid fields.
 */
package com.dranero.android.crs.view.gallery

import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField

object InvalidFieldPredicate : (CustomField) -> Boolean {
	override fun invoke(customField: CustomField): Boolean =
		!customField.isValid()
}

package com.dranero.android.crs.view.gallery.validation

import com.dranero.android.crs.dynamic_forms.model.Field
import com.dranero.android.crs.model.Address2

object FieldValidator {
	/**
	 * True when every required field has a non-blank value in [address].
	 */
	fun requiredFieldsFilled(address: Address2?, fields: Array<Field>?): Boolean =
		fields?.count { it.required } == fields?.count {
			it.required && address?.getValue(it.agentDescription)?.isNotBlank() ?: false
		}
}

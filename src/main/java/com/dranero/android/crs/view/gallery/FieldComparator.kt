/*
 * Orders Field objects by ascending position, so sorting with it lists fields in position order.
 */
package com.dranero.android.crs.view.gallery

import com.dranero.android.crs.dynamic_forms.model.Field

class FieldComparator : Comparator<Field> {
	override fun compare(first: Field, second: Field): Int =
		compareValues(first.position, second.position)
}

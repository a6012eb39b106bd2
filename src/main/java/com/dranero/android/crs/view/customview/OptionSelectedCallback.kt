/*
 * Lets DropdownCustomView report a new pick, its list position and itself.
 */
package com.dranero.android.crs.view.customview

import com.dranero.android.crs.dynamic_forms.model.Options

interface OptionSelectedCallback {
    fun onItemSelected(position: Int, item: Options, dropdown: DropdownCustomView)
}

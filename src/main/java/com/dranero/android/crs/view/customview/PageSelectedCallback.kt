/*
 * Lets DropdownView report a picked string's position and text, empty for the hint.
 */
package com.dranero.android.crs.view.customview

interface PageSelectedCallback {
    fun onPageSelected(position: Int, item: String)
}

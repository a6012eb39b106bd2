/*
 * Tests only the index and ignores the view: 2 passes, 1 fails.
 */
package com.dranero.android.crs.dynamic_forms.ui.fragments

import android.view.View

internal object DynamicFormsNewTicketAboveOneFilter {
    @JvmStatic
    fun isAboveOne(index: Int, view: View): Boolean = index > 1
}

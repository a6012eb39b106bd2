/*
 * Resolves each refrigerator maintenance brand's label name to a string resource and returns the
 * localized texts in configured order.
 */
package com.dranero.android.crs.repository

import com.dranero.android.crs.Configuration
import com.dranero.android.crs.util.getRefrigeratorMaintenanceBrands

class StringLabelProvider {

    fun loadOptions(): ArrayList<String> {
        val context = Configuration.instance.context
        return context?.run {
            return ArrayList<String>().apply {
                for (problem in getRefrigeratorMaintenanceBrands()) {
                    // The label is a resource entry name. The result is empty when no context is
                    // set.
                    resources.getIdentifier(problem.label, "string", packageName).also {
                        this.add(getString(it))
                    }
                }
            }
        } ?: ArrayList()
    }
}

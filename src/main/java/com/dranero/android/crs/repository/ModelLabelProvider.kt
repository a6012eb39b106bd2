/*
 * Resolves each product exchange justification's label name to a string resource and returns the
 * localized texts in configured order.
 */
package com.dranero.android.crs.repository

import com.dranero.android.crs.Configuration
import com.dranero.android.crs.util.getProductExchangeJustifications

class ModelLabelProvider {

    fun loadOptions(): ArrayList<String> {
        val context = Configuration.instance.context
        return context?.run {
            return ArrayList<String>().apply {
                for (justification in getProductExchangeJustifications()) {
                    // The label is a resource entry name. The result is empty when no context is
                    // set.
                    resources.getIdentifier(justification.label, "string", packageName).also {
                        this.add(getString(it))
                    }
                }
            }
        } ?: ArrayList()
    }
}

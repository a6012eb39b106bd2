/*
 * Builds the site problems as SelectableSymptom entries, resolving each label name to a string
 * resource in the app package.
 */
package com.dranero.android.crs.repository

import com.dranero.android.crs.Configuration
import com.dranero.android.crs.model.SelectableSymptom
import com.dranero.android.crs.util.getProblemsWithSiteProblems

class ModelItemProvider {

    fun loadOptions(): ArrayList<SelectableSymptom> {
        val context = Configuration.instance.context
        return context?.run {
            return ArrayList<SelectableSymptom>().apply {
                for (product in getProblemsWithSiteProblems()) {
                    resources.getIdentifier(product.label, "string", packageName).also {
                        // Keeps the resolved resource id next to the text and starts each entry
                        // with a false flag.
                        this.add(SelectableSymptom(getString(it), false, it))
                    }
                }
            }
        } ?: ArrayList()
    }
}

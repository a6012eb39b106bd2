/*
 * Builds the post-mix maintenance symptoms as SelectableSymptom entries, resolving each label name
 * to a string resource in the app package.
 */
package com.dranero.android.crs.repository

import com.dranero.android.crs.Configuration
import com.dranero.android.crs.model.SelectableSymptom
import com.dranero.android.crs.util.getPostMixMaintenanceSymptoms

class ItemOptionsProvider {

    fun loadOptions(): ArrayList<SelectableSymptom> {
        val context = Configuration.instance.context
        return context?.run {
            return ArrayList<SelectableSymptom>().apply {
                for (problem in getPostMixMaintenanceSymptoms()) {
                    resources.getIdentifier(problem.label, "string", packageName).also {
                        // Pairs the localized text with its resolved resource id and a false flag.
                        // getIdentifier gives 0 for an unknown name.
                        this.add(SelectableSymptom(getString(it), false, it))
                    }
                }
            }
        } ?: ArrayList()
    }
}

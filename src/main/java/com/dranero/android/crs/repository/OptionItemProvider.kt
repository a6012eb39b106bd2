/*
 * Builds the refrigerator maintenance symptoms as SelectableSymptom entries, resolving each label
 * name to a string resource in the app package.
 */
package com.dranero.android.crs.repository

import com.dranero.android.crs.Configuration
import com.dranero.android.crs.model.SelectableSymptom
import com.dranero.android.crs.util.getRefrigeratorMaintenanceSymptoms

class OptionItemProvider {

    fun loadOptions(): ArrayList<SelectableSymptom> {
        val context = Configuration.instance.context
        return context?.run {
            return ArrayList<SelectableSymptom>().apply {
                for (problem in getRefrigeratorMaintenanceSymptoms()) {
                    resources.getIdentifier(problem.label, "string", packageName).also {
                        // Stores the localized text, a false flag and the resource id. The list is
                        // empty when no context is set.
                        this.add(SelectableSymptom(getString(it), false, it))
                    }
                }
            }
        } ?: ArrayList()
    }
}

/*
 * Resolves each sales team problem's label name to a string resource and returns the localized
 * texts in configured order.
 */
package com.dranero.android.crs.repository

import com.dranero.android.crs.Configuration
import com.dranero.android.crs.util.getSalesTeamProblems

class PlainLabelProvider {

    fun loadOptions(): ArrayList<String> {
        val context = Configuration.instance.context
        return context?.run {
            return ArrayList<String>().apply {
                for (problem in getSalesTeamProblems()) {
                    // The list is empty when no context is set.
                    resources.getIdentifier(problem.label, "string", packageName).also {
                        this.add(getString(it))
                    }
                }
            }
        } ?: ArrayList()
    }
}

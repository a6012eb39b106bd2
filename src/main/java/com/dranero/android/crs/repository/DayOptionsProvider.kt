/*
 * Turns the configured payment terms into day-count labels and the configured payment methods into
 * localized strings found by resource name.
 */
package com.dranero.android.crs.repository

import com.dranero.android.crs.Configuration
import com.dranero.android.crs.util.getChangePaymentMethodList
import com.dranero.android.crs.util.getChangePaymentTermList

class DayOptionsProvider {

    fun getDayLabels(): ArrayList<String> {
        return ArrayList<String>().apply {
            for (term in getChangePaymentTermList()) {
                // term.label is compared as a number here: a label of 1 gives "1 dia", while 30
                // gives "30 dias".
                val dyasOrDia = if (term.label > 1) " dias" else " dia"
                add("${term.label}$dyasOrDia")
            }
        }
    }

    /**
     * Each payment method's label is a string resource name in the app package. The result is
     * empty when no context is set.
     */
    fun loadLabels(): ArrayList<String> {
        val context = Configuration.instance.context
        return context?.run {
            return ArrayList<String>().apply {
                for (paymentmethod in getChangePaymentMethodList()) {
                    resources.getIdentifier(paymentmethod.label, "string", packageName).also {
                        this.add(getString(it))
                    }
                }
            }
        } ?: ArrayList()
    }
}

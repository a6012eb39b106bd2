/*
 * Builds, once at construction, the indexed list of payment conditions to choose from, using the
 * method codes, the optional terms and the current POC id.
 */
package com.dranero.android.tapwiser.model

import com.dranero.android.tapwiser.mytruck.DonusPocChecker
import java.io.Serializable

class PaymentConditionWrapper(
    private val paymentMethods: List<String>,
    private val paymentTerms: List<PaymentTerm>?,
    private val currentPocId: String
) : Serializable {

    private val availablePaymentConditions = transformToPaymentConditions()

    fun get(index: Int): PaymentCondition {
        return availablePaymentConditions[index]
    }

    fun size(): Int {
        return availablePaymentConditions.size
    }

    private fun addDonusPaymentMethod(paymentConditions: MutableList<PaymentCondition>, pocId: String) {
        if (DonusPocChecker.isEnabledForPoc(pocId)) {
            paymentConditions.add(PaymentCondition("CASH", true))
        }
    }

    /**
     * With methods [CASH, BANK_SLIP, CASH] and terms [15, 30] the result is CASH, BANK_SLIP/15,
     * BANK_SLIP/30, CASH/15, CASH/30, followed by the Donus cash option when DonusPocChecker
     * enables it for the POC. With no terms, duplicates are dropped and each method gets one
     * condition without a term.
     */
    private fun transformToPaymentConditions(): List<PaymentCondition> {
        val paymentConditions: MutableList<PaymentCondition> = ArrayList()
        val terms = paymentTerms
        if (terms != null && terms.isNotEmpty()) {
            // Bank slip, and any method seen before, gets one condition per payment term
            paymentMethods.forEach { pm ->
                if (pm == "BANK_SLIP" || paymentConditions.any { it.paymentMethod == pm }) {
                    terms.forEach {
                        paymentConditions.add(
                            PaymentCondition(
                                pm,
                                false,
                                it
                            )
                        )
                    }
                } else {
                    paymentConditions.add(PaymentCondition(pm))
                }
            }
            addDonusPaymentMethod(paymentConditions, currentPocId)
            return paymentConditions
        }
        paymentMethods.distinct().forEach { paymentConditions.add(PaymentCondition(it)) }
        addDonusPaymentMethod(paymentConditions, currentPocId)
        return paymentConditions
    }
}

/*
 * A Realm-persisted payment choice that pairs a method code with an optional term and a flag
 * marking the cash-based Donus variant. The flag counts only when the method is "CASH", and it
 * changes the display label, the value reported for segmentation and therefore the comparison in
 * hasChanged.
 */
package com.dranero.android.tapwiser.model

import com.dranero.android.tapwiser.app.ResourceStrings
import io.realm.RealmObject

open class PaymentCondition @JvmOverloads constructor(
    var paymentMethod: String? = null,
    private var isDonus: Boolean = false,
    private var paymentTerm: PaymentTerm? = null
) : RealmObject() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun getWith(paymentMethod: String?, paymentTerm: PaymentTerm? = null): PaymentCondition {
            return paymentMethod?.let {
                if (paymentTerm != null) {
                    PaymentCondition(it, false, paymentTerm)
                } else {
                    PaymentCondition(it, false)
                }
            } ?: PaymentCondition("CASH", false)
        }
    }

    fun getLocalizedPaymentMethod(): String {
        // For example, "BANK_SLIP" with a 30-day term becomes the bank-slip label, a space, then
        // the term label; any unlisted code gets the cash or Donus label.
        var localizedPaymentMethod = when (paymentMethod) {
            "UNSELECTED" -> ResourceStrings.selectPaymentMethodLabel
            "CHECK" -> ResourceStrings.checkLabel
            "BANK_SLIP" -> ResourceStrings.bankSlipLabel
            "CREDIT" -> ResourceStrings.creditLabel
            else -> {
                if (isDonusPaymentMethod()) {
                    ResourceStrings.donusLabel
                } else {
                    ResourceStrings.cashLabel
                }
            }
        }
        if (paymentTerm != null)
            localizedPaymentMethod = String.format("%s %s", localizedPaymentMethod, paymentTerm!!.getLabel())
        return localizedPaymentMethod
    }

    fun getPaymentMethodForSegment(): String {
        return paymentMethod?.let {
            if (isDonusPaymentMethod()) {
                "DONUS"
            } else {
                it
            }
        } ?: ""
    }

    fun getPaymentTermDays(): Long? {
        return paymentTerm?.days
    }

    /**
     * Compares the rendered labels rather than the fields, so conditions that produce the same
     * text count as unchanged.
     */
    fun hasChanged(current: PaymentCondition): Boolean {
        return getLocalizedPaymentMethod() != current.getLocalizedPaymentMethod()
    }

    fun isBankSlip() = "BANK_SLIP" == paymentMethod

    fun isDonus(): Boolean {
        return isDonus
    }

    fun isDonusPaymentMethod(): Boolean {
        return paymentMethod == "CASH" && isDonus
    }

    fun setDonus(donus: Boolean) {
        this.isDonus = donus
    }

    fun shouldIncludePaymentTerm(): Boolean {
        return isBankSlip() && paymentTerm != null
    }
}

/*
 * Wraps string and plural resource lookups on the application instance so that a failed lookup
 * yields an empty string instead of throwing. The formatting helpers pass int or string arguments
 * through to getString. hasString treats both empty text and one fixed placeholder text as absent.
 * The payment-method label properties read their resource again on every access.
 */
package com.dranero.android.tapwiser.app

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.dranero.android.tapwiser.beesEcuador.R

object ResourceStrings {

    private val tapApplication: TapApplication
        get() = TapApplication.instance

    @JvmStatic
    val instance: ResourceStrings
        get() =  this

    @JvmStatic
    fun hasString(@StringRes resId: Int): Boolean {
        // getString is called twice here; the result is false both when the lookup fails and when
        // the resource holds the placeholder text.
        return getString(resId).isNotEmpty() && getString(resId) != "MISSING - NOT REQUIRED"
    }

    @JvmStatic
    fun getString(@StringRes resId: Int): String {
        // Catching Throwable covers unknown resource ids as well as formatting errors.
        return try {
            tapApplication.getString(resId)
        } catch (ex: Throwable) {
            ""
        }
    }

    @JvmStatic
    fun getFormattedString(
        @StringRes resId: Int,
        parameter: Int
    ):String {
        return try {
            tapApplication.getString(resId, parameter)
        } catch (ex: Throwable) {
            ""
        }
    }

    @JvmStatic
    fun getStringWithParam(
        @StringRes resId: Int,
        parameter: String
    ): String {
        // The single argument is forwarded as a one-element vararg.
        return getFormattedStrings(resId, parameter)
    }

    @JvmStatic
    fun getFormattedStrings(@StringRes resId: Int, vararg parameter: String): String {
        return runCatching {
            tapApplication.getString(resId, *parameter)
        }.getOrDefault("")
    }

    val bankSlipLabel: String
        get() = getString(R.string.myTruck_bank_slip)

    val cashLabel: String
        get() = getString(R.string.myTruck_cash)


    val checkLabel: String
        get() = getString(R.string.myTruck_check)

    val creditLabel: String
        get() = getString(R.string.myTruck_credit)


    val donusLabel: String
        get() = getString(R.string.myTruck_donus)

    val selectPaymentMethodLabel: String
        get() = getString(R.string.myTruck_select_payment_method)

    fun getPaymentTerms(count: Long): String {
        // The plural form is chosen from count through getQuantityString below.
        return getQuantityString(R.plurals.payment_terms, count)
    }

    fun getQuantityString(@PluralsRes resId: Int, quantity: Long): String {
        val resources = tapApplication.resources

        return try {
            // toInt keeps only the low 32 bits of the Long, so counts outside the Int range select
            // a plural form from a different number.
            resources.getQuantityString(resId, quantity.toInt())
        } catch (ex: Throwable) {
            ""
        }
    }
}

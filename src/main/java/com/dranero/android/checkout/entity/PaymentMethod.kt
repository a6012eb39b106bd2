/*
 * Lists the payment options, each pairing a string resource with an icon drawable, and picks an
 * option from a predicate or from a name.
 */
package com.dranero.android.checkout.entity

import android.content.Context
import app.resources.drawable.DrawableIds
import app.resources.drawable.StringResources2
import java.io.Serializable

enum class PaymentMethod(val resource: Int, val iconDrawableResource: Int) : Serializable {
    CREDIT(
        StringResources2.payment_option_credit,
        DrawableIds.ic_icon_credit
    ),
    CASH(
        StringResources2.payment_option_cash,
        DrawableIds.ic_icon_cash
    ),
    BANK_SLIP(
        StringResources2.payment_option_bank_slip,
        DrawableIds.ic_icon_boleto
    );

    fun getString(context: Context): String =
        context.getString(resource)

    companion object {
        // falls back to the first value when nothing matches
        tailrec fun first(e: (PaymentMethod) -> Boolean = { true }): PaymentMethod {
            // When nothing matches, the recursive call with an always-true predicate returns
            // CREDIT, the first declared value, so it recurses at most once.
            return values().firstOrNull { e.invoke(it) } ?: first { true }
        }

        // The name compares ignoring case, so "cash" gives CASH and an unknown name gives CREDIT.
        fun fromName(otherName: String) = first { otherName.equals(it.name, true) }
    }
}

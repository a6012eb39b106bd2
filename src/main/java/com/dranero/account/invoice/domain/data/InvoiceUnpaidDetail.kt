package com.dranero.account.invoice.domain.data

import app.invoice.format.formatCurrency
import java.io.Serializable
import java.util.Locale

/**
 * Representa um detalhe de uma fatura
 *
 * @param locale Ex: Locale("pt", "BR")
 */
data class InvoiceUnpaidDetail constructor(
    val quantity: Double,
    val sku: String,
    val freeGood: Boolean,
    val price: Double,
    val discount: Double,
    val subTotal: Double,
    val total: Double,
    val tax: Double,
    val locale: Locale
) : Serializable {

    /**
     * Runs on every construction, so a locale that formatCurrency cannot handle fails when the
     * detail is built.
     */
    init {
        // Formata o valor total de acordo com o locale; o resultado não é guardado
        locale.formatCurrency(total)
    }
}

package com.dranero.account.invoice.domain.data

/**
 * Classe que representa o arquivo do download da fatura
 *
 * @param file é o arquivo da fatura baixado
 */
data class ExportInvoiceFile(
    val file: String?
)

package com.dranero.account.payment.domain.model

/**
 * How unpaid invoices are paid: by bank slip, through a bank's payment page, or by choosing an
 * option.
 */
enum class PaymentFlowEnum {
    BANK_SLIP,
    BANK_PAYMENT,
    OPTION_PAYMENT
}

package com.dranero.account.payment.domain.model

/** A bank offered for paying an invoice. */
data class Bank(val name: String)

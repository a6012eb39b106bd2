/*
 * Holds the account-selection service's answer for one account as nested data classes for credit,
 * address, representative, licences and payment terms. Every field has a default (null, or false
 * for blocked), so a response can be built with any subset of them. Three names (AccountResponse2
 * and two typealiases) refer to the same class.
 */
package com.dranero.account_selection.data.model

/** The selected account as the account-selection service returns it. */
data class AccountResponse2(
    val custId: String? = null,
    val name: String? = null,
    val blocked: Boolean = false,
    val creditInfo: CreditInfo? = null,
    val deliveryCenterId: String? = null,
    val deliveryScheduleId: String? = null,
    val segment: String? = null,
    val subSegment: String? = null,
    val channel: String? = null,
    val erpSalesCenter: String? = null,
    val address: Address? = null,
    val representative: Representative? = null,
    val licenceList: List<Licence>? = null,
    val paymentTermGroups: List<PaymentTermGroup>? = null,
    val paymentMethods: List<String?>? = null
) {
    /**
     * Each amount is a nullable Double and may be absent independently of the others.
     */
    data class CreditInfo(
        val overdue: Double? = null,
        val available: Double? = null,
        val balance: Double? = null,
        val totalCredit: Double? = null,
        val terms: String? = null
    )

    data class Address(val addressId: String? = null, val state: String? = null, val zipCode: String? = null, val city: String? = null)

    data class Representative(val email: String? = null, val name: String? = null, val phone: String? = null)

    data class Licence(val number: String? = null, val type: String? = null, val expiration: String? = null, val status: String? = null)

    /**
     * Payment terms are grouped: a group lists its terms, and each term gives a number of days.
     */
    data class PaymentTermGroup(val paymentTerms: List<PaymentTerm>? = null)

    data class PaymentTerm(val days: Int? = null)
}

/** The same response under the names the host's Kotlin code uses. */
typealias AccountResponse = AccountResponse2
typealias AccountSelectionResponse = AccountResponse2

/*
 * Carries a credit limit request's description, desired limit and phone, all nullable.
 */
package com.dranero.android.crs.model

class CreditLimitRequest(
    val description: String?,
    val desiredCreditLimit: String?,
    val phone: String?
) : BaseRequest()

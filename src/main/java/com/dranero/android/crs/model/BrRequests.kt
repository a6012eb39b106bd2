/*
 * Request types the Brazilian ticket steps fill in, each a BaseRequest with the user's description
 * and phone plus its category's own fields, all optional and null by default.
 */
package com.dranero.android.crs.model

class BeerCoolerAsepsisRequest(
    val description: String? = null,
    val phone: String? = null
) : BaseRequest()

class InvoiceData(
    val description: String? = null,
    val phone: String? = null
) : BaseRequest()

class ChangePaymentTermRequest(
    val description: String? = null,
    val phone: String? = null,
    val paymentMethod: String? = null,
    val paymentTerm: String? = null
) : BaseRequest()

class ProblemSummary(
    val description: String? = null,
    val phone: String? = null,
    val invoiceNumber: String? = null,
    val exchangeJustification: String? = null
) : BaseRequest()

class SalesTeamRequest(
    val description: String? = null,
    val phone: String? = null,
    val problemType: String? = null
) : BaseRequest()

/**
 * Not a BaseRequest: a brand pairs a display name with its tag value.
 */
class RefrigeratorBrand(
    val name: String? = null,
    val tagValue: String? = null
)

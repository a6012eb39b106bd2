package com.dranero.android.crs.model

/** The address a ticket is about, part by part, as the user confirmed it. */
data class Address2(
    var zipCode: String? = null,
    var state: String? = null,
    var city: String? = null,
    var neighborhood: String? = null,
    var street: String? = null,
    var number: String? = null,
    var complement: String? = null,
    var addressComplete: String? = null
)

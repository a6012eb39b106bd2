package com.dranero.android.orderhistory.models.api

import java.io.Serializable

/**
 * Returnable containers of an order: how many go back and what they are worth.
 */
data class Empties(
    val quantity: Int?,
    val total: Double?
) : Serializable

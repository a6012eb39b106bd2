package com.dranero.android.orderhistory.models.orderdetails

import java.io.Serializable

/**
 * Where the account's orders go: the account's name, its address and delivery center.
 */
data class DeliveryInformation(
    val accountName: String?,
    val address: String?,
    val deliveryCenter: String?
) : Serializable

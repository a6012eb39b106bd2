package com.dranero.android.checkout.entity

import java.io.Serializable

/**
 * @property message description of the message
 * @property type category of the message
 * @property subtype provides more details for the message
 */
data class CheckoutMessage(val message:String, val type:String, val subtype: String): Serializable

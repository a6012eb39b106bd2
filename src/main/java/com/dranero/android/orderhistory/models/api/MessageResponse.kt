/*
 * A message with nullable type and text, Serializable for bundles.
 */
package com.dranero.android.orderhistory.models.api

import java.io.Serializable

data class MessageResponse(
    val type: String?,
    val text: String?
) : Serializable

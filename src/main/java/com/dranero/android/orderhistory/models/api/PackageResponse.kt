/*
 * An item's packaging: nullable item count, unit count and name.
 */
package com.dranero.android.orderhistory.models.api

import java.io.Serializable

data class PackageResponse(
    val itemCount: Int?,
    val unitCount: Int?,
    val name: String?
) : Serializable

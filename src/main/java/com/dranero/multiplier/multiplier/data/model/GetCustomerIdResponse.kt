/*
 * Customer lookup response; the JSON results array fills customers, and every field may be null.
 */
package com.dranero.multiplier.multiplier.data.model

import com.google.gson.annotations.SerializedName

data class GetCustomerIdResponse(
  val nextToken: String?,
  val total: String?,
  @SerializedName("results")
  val customers: List<Customer>?,
)

/*
 * One customer entry in a lookup result; every field may be null.
 */
package com.dranero.multiplier.multiplier.data.model

data class Customer(
  val id: String?,
  val name: String?,
  val externalId: String?
)

/*
 * Holds a user's identity, contact and login data, with JSON keys in snake_case mapped to
 * camelCase properties.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so equality uses identity. Every field is a mutable
 * var, and only password is non-null.
 */
class UserAccount constructor(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("customer_id") var customerId: String? = null,
    @SerializedName("account_id") var accountId: String? = null,
    @SerializedName("account_name") var accountName: String? = null,
    @SerializedName("external_id") var externalId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("login_token") var loginToken: String? = null,
    @SerializedName("password") var password: String = ""
)

/*
 * Carries customer-service contact strings and Boolean display switches that Gson fills from JSON,
 * with each property bound to the key in its @SerializedName annotation.
 */
package com.dranero.account.account_info.providers.firebase.accountinfo.configs

import com.google.gson.annotations.SerializedName

/**
 * Holds six String contact values and seven Boolean flags, with no logic linking them. Gson
 * matches keys case-sensitively, so the JSON must spell displayRepWhatsapp exactly that way,
 * unlike the WhatsApp casing in customerServiceWhatsAppPhone.
 */
data class Header(
    @SerializedName("customerServiceEmail")
    val customerServiceEmail: String,
    @SerializedName("customerServicePhone")
    val customerServicePhone: String,
    @SerializedName("customerServiceSms")
    val customerServiceSms: String,
    @SerializedName("customerServiceWhatsAppPhone")
    val customerServiceWhatsAppPhone: String,
    @SerializedName("customerServiceChat")
    val customerServiceChat: String,
    @SerializedName("customerServiceForm")
    val customerServiceForm: String,
    @SerializedName("displayRepEmail")
    val displayRepEmail: Boolean,
    @SerializedName("displayRepPhone")
    val displayRepPhone: Boolean,
    @SerializedName("displayRepSms")
    val displayRepSms: Boolean,
    @SerializedName("displayRepWhatsapp")
    val displayRepWhatsapp: Boolean,
    @SerializedName("displayChat")
    val displayChat: Boolean,
    @SerializedName("displayForm")
    val displayForm: Boolean,
    @SerializedName("featureShowSalesRepresentativeEnabled")
    val featureShowSalesRepresentativeEnabled: Boolean
)

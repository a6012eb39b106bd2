/*
 * Gson model of the account info header, holding contact values and display switches for email,
 * phone, SMS, WhatsApp, chat and form, plus a switch for showing the sales representative. Every
 * property is private and no getter is declared, so outside code reaches these values only through
 * data-class equality, hashing and toString. A missing key leaves a null string or a false switch.
 */
package com.dranero.android.crs.customersupport.config.accountinfo.model

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("customerServiceEmail")
    private var customerServiceEmail: String? = null,
    @SerializedName("customerServicePhone")
    private var customerServicePhone: String? = null,
    @SerializedName("customerServiceSms")
    private var customerServiceSms: String? = null,
    @SerializedName("customerServiceWhatsAppPhone")
    private var customerServiceWhatsAppPhone: String? = null,
    @SerializedName("customerServiceChat")
    private var customerServiceChat: String? = null,
    @SerializedName("customerServiceForm")
    private var customerServiceForm: String? = null,
    @SerializedName("displayRepEmail")
    private var displayRepEmail: Boolean = false,
    @SerializedName("displayRepPhone")
    private var displayRepPhone: Boolean = false,
    @SerializedName("displayRepSms")
    private var displayRepSms: Boolean = false,
    @SerializedName("displayRepWhatsapp")
    private var displayRepWhatsapp: Boolean = false,
    @SerializedName("displayChat")
    private var displayChat: Boolean = false,
    @SerializedName("displayForm")
    private var displayForm: Boolean = false,
    @SerializedName("featureShowSalesRepresentativeEnabled")
    private var featureShowSalesRepresentativeEnabled: Boolean = false,
)

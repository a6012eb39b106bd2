package com.dranero.account.account_info.providers.firebase.accountinfo.configs

import com.google.gson.q.c

/**
 * Customer-service contact values, each paired with a display flag of matching name, such as
 * customerServicePhone and displayRepPhone. No field has a default, unlike platformAndroid in
 * MyAccountConfigs.
 */
data class Header(
    @c("customerServiceEmail")
    val customerServiceEmail: String,
    @c("customerServicePhone")
    val customerServicePhone: String,
    @c("customerServiceSms")
    val customerServiceSms: String,
    @c("customerServiceWhatsAppPhone")
    val customerServiceWhatsAppPhone: String,
    @c("customerServiceChat")
    val customerServiceChat: String,
    @c("customerServiceForm")
    val customerServiceForm: String,
    @c("displayRepEmail")
    val displayRepEmail: Boolean,
    @c("displayRepPhone")
    val displayRepPhone: Boolean,
    @c("displayRepSms")
    val displayRepSms: Boolean,
    @c("displayRepWhatsapp")
    val displayRepWhatsapp: Boolean,
    @c("displayChat")
    val displayChat: Boolean,
    @c("displayForm")
    val displayForm: Boolean,
    @c("featureShowSalesRepresentativeEnabled")
    val featureShowSalesRepresentativeEnabled: Boolean
)

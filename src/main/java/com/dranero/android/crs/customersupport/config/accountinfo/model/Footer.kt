/*
 * Gson model of the account info footer, listing contact channels such as phone, WhatsApp, SMS,
 * email, fax, chat, form and FAQ, most of them paired with a Boolean that switches the channel on.
 * Strings default to null and switches to false, so an absent key reads as an empty, switched-off
 * channel. Only the work time, the phone and WhatsApp values and their two switches can be read
 * from outside.
 */
package com.dranero.android.crs.customersupport.config.accountinfo.model

import com.google.gson.annotations.SerializedName

data class Footer(
    @SerializedName("cicWorkTime")
    private var cicWorkTime: String? = null,
    @SerializedName("customerServiceEmail")
    private var customerServiceEmail: String? = null,
    @SerializedName("customerServiceEmailEnabled")
    private var customerServiceEmailEnabled: Boolean = false,
    @SerializedName("customerServiceFaxEnabled")
    private var customerServiceFaxEnabled: Boolean = false,
    @SerializedName("customerServiceFaxPhone")
    private var customerServiceFaxPhone: String? = null,
    @SerializedName("customerServicePhone")
    private var customerServicePhone: String? = null,
    @SerializedName("customerServicePhoneEnabled")
    private var customerServicePhoneEnabled: Boolean = false,
    @SerializedName("customerServicePhoneOptions")
    private var customerServicePhoneOptions: String? = null,
    @SerializedName("customerServicePhoneOptionsEnabled")
    private var customerServicePhoneOptionsEnabled: Boolean = false,
    @SerializedName("customerServiceSms")
    private var customerServiceSms: String? = null,
    @SerializedName("customerServiceSmsEnabled")
    private var customerServiceSmsEnabled: Boolean = false,
    @SerializedName("customerServiceWhatsAppPhone")
    private var customerServiceWhatsAppPhone: String? = null,
    @SerializedName("customerServiceWhatsAppPhoneEnabled")
    private var customerServiceWhatsAppPhoneEnabled: Boolean = false,
    @SerializedName("needHelpContactCustomerService")
    private var needHelpContactCustomerService: String? = null,
    @SerializedName("customerServiceChatEnabled")
    private var customerServiceChatEnabled: Boolean = false,
    @SerializedName("customerServiceChat")
    private var customerServiceChat: String? = null,
    @SerializedName("customerServiceFormEnabled")
    private var customerServiceFormEnabled: Boolean = false,
    @SerializedName("customerServiceForm")
    private var customerServiceForm: String? = null,
    @SerializedName("customerServiceFaqEnabled")
    private var customerServiceFaqEnabled: Boolean = false,
    @SerializedName("customerServiceFaq")
    private var customerServiceFaq: String? = null,
) {

    // Raw string from the cicWorkTime key, or null when that key is absent.
    fun getCicWorkTime() = cicWorkTime
    fun getCustomerServicePhone() = customerServicePhone
    // The phone value and its switch are returned separately, so a caller can get a number while
    // the switch is false and should check the switch before using it.
    fun getCustomerServicePhoneEnabled() = customerServicePhoneEnabled
    fun getCustomerServiceWhatsAppPhone() = customerServiceWhatsAppPhone
    // This follows the same pairing as the phone: the WhatsApp number is returned whether or not
    // this switch is on.
    fun getCustomerServiceWhatsAppPhoneEnabled() = customerServiceWhatsAppPhoneEnabled

}

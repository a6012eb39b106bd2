/*
 * Holds the ticket-management module settings that Gson reads from JSON: the enabled and
 * dynamic-forms flags, the Zendesk base URL, and the credential and token values.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

data class ZendeskModuleConfig(
    @SerializedName("enabled") var enabled: Boolean? = null,
    @SerializedName("dynamicFormsEnabled") var dynamicFormsEnabled: Boolean? = null,
    @SerializedName("zendeskBaseUrl") var zendeskBaseUrl: String? = null,
    @SerializedName("userCredential") var userCredential: String? = null,
    @SerializedName("apiToken") var apiToken: String? = null
) {

    /**
     * Prints each of the five fields under the "ModuleTicketManagement" label.
     */
    override fun toString(): String {
        return "ModuleTicketManagement(enabled=$enabled, dynamicFormsEnabled=$dynamicFormsEnabled, zendeskBaseUrl=$zendeskBaseUrl, userCredential=$userCredential, apiToken=$apiToken)"
    }
}

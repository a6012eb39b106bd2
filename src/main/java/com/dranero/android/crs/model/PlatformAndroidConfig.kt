/*
 * Holds Android platform settings that Gson fills from JSON, nesting the ticket-management module
 * config beside its enabled flag.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

data class PlatformAndroidConfig(
    @SerializedName("moduleTicketManagement") val moduleTicketManagement: ZendeskModuleConfig? = null,
    @SerializedName("ticketManagementEnabled") val ticketManagementEnabled: Boolean? = null
) {
    /**
     * Prints both fields under the "PlatformAndroid" label.
     */
    override fun toString(): String {
        return "PlatformAndroid(moduleTicketManagement=$moduleTicketManagement, ticketManagementEnabled=$ticketManagementEnabled)"
    }
}

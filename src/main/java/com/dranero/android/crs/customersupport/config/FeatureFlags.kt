/*
 * Holds Android feature switches that Gson reads from JSON, each under its serialized key; a key
 * missing from the JSON leaves the property's initial value, false or null.
 */
package com.dranero.android.crs.customersupport.config

import com.google.gson.annotations.SerializedName

internal class FeatureFlags {

    @SerializedName("androidTicketManagementEnabled")
    private var ticketManagementEnabled: Boolean = false

    @SerializedName("androidBffBaseUrl")
    private var bffBaseUrl: String? = null

    @SerializedName("androidDynamicFormsEnabled")
    private var dynamicFormsEnabled: Boolean = false

    @SerializedName("androidRetrieveHistoryUsingBffEnabled")
    private var retrieveHistoryUsingBffEnabled: Boolean = false

    @SerializedName("androidShowCommentsFromTicketsDetailsEnabled")
    private var showCommentsFromTicketsDetailsEnabled: Boolean = false

    @SerializedName("androidSendCommentsFeatureFromTicketsDetailsEnabledWIP")
    private var sendCommentsFeatureFromTicketsDetailsEnabledWIP: Boolean = false

    /**
     * Only the dynamic forms switch can be read outside this class; the other switches stay
     * private with no accessor.
     */
    internal fun getDynamicFormsEnabled(): Boolean = dynamicFormsEnabled
}

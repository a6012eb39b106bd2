package com.dranero.android.crs.remoteconfig

/**
 * Feature flags the host app reads from its remote configuration and hands to the module inside
 * its app config; a null flag means the host had no value for it.
 */
data class RemoteConfigsFlags(
    var ticketManagementEnabled: Boolean? = null,
    var bffBaseUrl: String? = null,
    var dynamicFormsEnabled: Boolean? = null,
    var retrieveHistoryUsingBffEnabled: Boolean? = null,
    var showCommentsEnabled: Boolean? = null,
    var sendCommentsFeatureEnabled: Boolean? = null
)

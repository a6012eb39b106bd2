/*
 * The top-level remote config, which holds optional Android platform settings and an optional
 * ticket structure.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

data class ZendeskRemoteConfigs(
    @SerializedName("platformAndroid")
    val platformAndroid: PlatformAndroidConfig? = null,

    @SerializedName("ticketStructure")
    val ticketStructure: TicketStructure? = null
)

/*
 * Holds app configuration that Gson can fill from JSON; the JSON key "zendesk" maps to
 * zendeskConfigs, and the other annotated names match their properties. Every field is nullable
 * and defaults to null, so a missing key leaves its field null.
 */
package com.dranero.android.crs.model

import com.dranero.android.crs.analytics2.SegmentEvents
import com.dranero.android.crs.remoteconfig.RemoteConfigsFlags
import com.google.gson.annotations.SerializedName

data class AppConfig(
    var user: UserAccount? = null,
    var locale: String? = null,
    var segmentEvents: SegmentEvents? = null,
    var remoteConfigsFlags: RemoteConfigsFlags? = null,
    @SerializedName("zendesk")
    var zendeskConfigs: ZendeskRemoteConfigs? = null,
    @SerializedName("platformAndroid")
    val platformAndroid: PlatformAndroidConfig? = null,
    @SerializedName("customerSupportSectionEnabled")
    val customerSupportSectionEnabled: Boolean? = null
) {
    /**
     * Replaces the generated data-class toString with a fixed "LegacyObject" label; nested configs
     * are printed through their own toString overrides.
     */
    override fun toString(): String {
        return "LegacyObject(user=$user, locale=$locale, segmentEvents=$segmentEvents, remoteConfigsFlags=$remoteConfigsFlags, zendeskConfigs=$zendeskConfigs, platformAndroid=$platformAndroid, customerSupportSectionEnabled=$customerSupportSectionEnabled)"
    }
}

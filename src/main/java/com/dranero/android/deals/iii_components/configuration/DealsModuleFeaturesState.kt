package com.dranero.android.deals.iii_components.configuration

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Wraps the remote config so it can travel in a Bundle; it is internal, so only this module reads
 * it.
 */
@Parcelize
data class DealsModuleFeaturesState(
    internal val dealsRemoteConfig: DealsRemoteConfig
) : Parcelable {
    // if more that one feature add here
}

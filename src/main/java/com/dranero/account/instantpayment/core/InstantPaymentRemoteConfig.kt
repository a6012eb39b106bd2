/*
 * Bundles an enabled flag, the endpoint holder and the id configuration into one Parcelable,
 * exposed through read-only getters. Writing stores the flag as an int and then lets the two
 * nested objects append their own fields. Reading must follow that exact order, because Parcel
 * fields carry no names.
 */
package com.dranero.account.instantpayment.core

import android.os.Parcel
import android.os.Parcelable

data class InstantPaymentRemoteConfig(
    private val enabled: Boolean,
    private val endpoints: InstantPaymentEndpoints,
    private val configs: InstantPaymentConfiguration
) : Parcelable {

    val isEnabled: Boolean
        get() = enabled

    val instantPaymentFeatureEndPoints: InstantPaymentEndpoints
        get() = endpoints

    val instantPaymentConfiguration: InstantPaymentConfiguration
        get() = configs

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (enabled) 1 else 0)
        endpoints.writeToParcel(parcel, 0)
        configs.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InstantPaymentRemoteConfig> {
        override fun createFromParcel(parcel: Parcel): InstantPaymentRemoteConfig {
            return InstantPaymentRemoteConfig(
                parcel.readInt() != 0,
                InstantPaymentEndpoints.createFromParcel(parcel),
                InstantPaymentConfiguration.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InstantPaymentRemoteConfig?> {
            return arrayOfNulls(size)
        }
    }
}

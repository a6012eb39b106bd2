/*
 * Carries the payment feature settings taken from remote configuration and makes them Parcelable.
 * writeToParcel and the Parcel constructor must stay in step: fields are written and read in
 * declaration order, booleans as ints, the flow enum by name behind a presence flag, URL and
 * Locale through Java serialization, and the endpoints inline through their own parceling.
 */
package payment.feature

import android.os.Parcel
import android.os.Parcelable
import com.dranero.account.payment.domain.model.PaymentFlowEnum
import java.net.URL
import java.util.Locale

data class PaymentFeatureRemoteConfig(
    val enabled: Boolean,
    val unpaidFlow: PaymentFlowEnum?,

    val baseURL: URL,
    val locale: Locale,

    val endpoints: PaymentFeatureEndpoints,
    val onlinePaymentEnabled: Boolean,

    val dueDateEnable: Boolean,
    val paidFilter: String,
    val unpaidFilter: String
) : Parcelable {
    /**
     * A boolean reads back true for any non-zero int; a paidFilter or unpaidFilter read as null
     * fails the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        (if (parcel.readInt() != 0)
            parcel.readString()!!.let { PaymentFlowEnum.valueOf(it) }
        else
            null) as PaymentFlowEnum?,
        parcel.readSerializable() as URL,
        parcel.readSerializable() as Locale,
        PaymentFeatureEndpoints.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        // Writes 1 and then the enum name when unpaidFlow is set, or only 0 when it is null,
        // matching the flag the constructor reads.
        unpaidFlow?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeSerializable(baseURL)
        parcel.writeSerializable(locale)
        // Endpoints are written inline with no length or null marker, so the constructor reads
        // them back with PaymentFeatureEndpoints.createFromParcel at this same position.
        endpoints.writeToParcel(parcel, 0)
        parcel.writeInt(if (onlinePaymentEnabled) 1 else 0)
        parcel.writeInt(if (dueDateEnable) 1 else 0)
        parcel.writeString(paidFilter)
        parcel.writeString(unpaidFilter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentFeatureRemoteConfig> {
        override fun createFromParcel(parcel: Parcel): PaymentFeatureRemoteConfig {
            return PaymentFeatureRemoteConfig(parcel)
        }

        override fun newArray(size: Int): Array<PaymentFeatureRemoteConfig?> {
            return arrayOfNulls(size)
        }
    }
}

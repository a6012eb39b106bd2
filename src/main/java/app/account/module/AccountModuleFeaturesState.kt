/*
 * Carries which account-module features are available across Android process and component
 * boundaries by flattening itself into a Parcel. Four nullable remote-config objects travel as
 * nested Parcelables, and two feature switches travel as ints. writeToParcel and the CREATOR's
 * createFromParcel must handle the same fields in the same order, because a Parcel has no field
 * names and is read back strictly by position.
 */
package app.account.module

import android.os.Parcel
import android.os.Parcelable
import com.dranero.account.instantpayment.core.InstantPaymentRemoteConfig
import com.dranero.account.invoice.core.InvoiceFeatureRemoteConfig
import com.dranero.account.credit.config.CreditFeatureConfig
import payment.feature.PaymentFeatureRemoteConfig

data class AccountModuleFeaturesState(
    val creditFeatureRemoteRemoteConfig: CreditFeatureConfig?,
    val invoiceFeatureRemoteConfig: InvoiceFeatureRemoteConfig?,
    val paymentFeatureRemoteConfig: PaymentFeatureRemoteConfig?,
    val instantPaymentRemoteConfig: InstantPaymentRemoteConfig?,
    val orderHistoryFeatureEnabled: Boolean,
    val accountInfoFeatureEnabled: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the four configs first, then the two flags. The flags argument is passed on
     * unchanged, so the nested configs see the same write context.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(creditFeatureRemoteRemoteConfig, flags)
            writeParcelable(invoiceFeatureRemoteConfig, flags)
            writeParcelable(paymentFeatureRemoteConfig, flags)
            writeParcelable(instantPaymentRemoteConfig, flags)
            // Booleans are stored as 1 or 0, and createFromParcel treats any nonzero int as true.
            writeInt(if (orderHistoryFeatureEnabled) 1 else 0)
            writeInt(if (accountInfoFeatureEnabled) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AccountModuleFeaturesState> {
        /**
         * Nested configs are resolved with this class's class loader, and a config written as null
         * reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) = AccountModuleFeaturesState(
            creditFeatureRemoteRemoteConfig = parcel.readParcelable(AccountModuleFeaturesState::class.java.classLoader),
            invoiceFeatureRemoteConfig = parcel.readParcelable(AccountModuleFeaturesState::class.java.classLoader),
            paymentFeatureRemoteConfig = parcel.readParcelable(AccountModuleFeaturesState::class.java.classLoader),
            instantPaymentRemoteConfig = parcel.readParcelable(AccountModuleFeaturesState::class.java.classLoader),
            orderHistoryFeatureEnabled = parcel.readInt() != 0,
            accountInfoFeatureEnabled = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<AccountModuleFeaturesState?> {
            return arrayOfNulls(size)
        }
    }
}

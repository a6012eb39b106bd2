/*
 * Copies an account's server response into the stored Realm Account and provides the summaries and
 * dialogs used during account selection. findMatchingAccount is the entry point: it picks the
 * stored account with the response's customer id and passes both to applyResponse. applyResponse
 * overwrites fields and rebuilds the linked records inside one Realm transaction. Both dialogs
 * refuse to open on a finishing activity and can only be closed with their button.
 */
package com.dranero.android.tapwiser.selectAccount

import android.app.Activity
import android.app.AlertDialog
import com.dranero.account_selection.data.model.AccountResponse
import com.dranero.account_selection.data.model.AccountSummary
import com.dranero.android.tapwiser.app.ResourceStrings
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.model.Account
import com.dranero.android.tapwiser.model.DeliveryAddress
import com.dranero.android.tapwiser.model.LiquorLicence
import com.dranero.android.tapwiser.model.PaymentTerm
import com.dranero.android.tapwiser.model.RealmString
import com.dranero.android.tapwiser.model.Representative
import com.dranero.android.tapwiser.util.AppInfo
import com.dranero.android.tapwiser.util.RealmTransactions
import io.realm.RealmList

object AccountSelectionUtils {

    /**
     * Keeps the list order, and a null name or custID becomes an empty string, so an account with
     * name null and custID "42" yields AccountSummary("", "42").
     */
    @JvmStatic
    fun toAccountSummaries(accounts: RealmList<Account>): ArrayList<AccountSummary> =
        ArrayList(accounts.map { account ->
            AccountSummary(
                account.name ?: "",
                account.custID ?: ""
            )
        })

    /**
     * Changes selectedAccount in place and returns that same object. A null in the response
     * becomes an empty string or 0.0 instead of keeping the old value, so a response without
     * creditInfo zeroes all four credit amounts.
     */
    private fun applyResponse(account: AccountResponse, selectedAccount: Account): Account {
        RealmTransactions.executeTransaction { realm ->
            selectedAccount.run {
                name = account.name ?: ""
                creditOverdue = account.creditInfo?.overdue ?: 0.0
                creditAvailable = account.creditInfo?.available ?: 0.0
                creditBalance = account.creditInfo?.balance ?: 0.0
                totalCredit = account.creditInfo?.totalCredit ?: 0.0
                creditTerms = account.creditInfo?.terms ?: ""
                // Because run makes selectedAccount the receiver, custID here is the stored
                // account's own id; when called from findMatchingAccount it equals the response's
                // custId.
                wholesalerID = custID
                deliveryCenterId = account.deliveryCenterId ?: ""
                deliveryScheduleId = account.deliveryScheduleId ?: ""
                segment = account.segment ?: ""
                subSegment = account.subSegment ?: ""
                channel = account.channel ?: ""
                erpSalesCenter = account.erpSalesCenter ?: ""

                // With no address in the response, deliveryAddresses is left as it was; otherwise
                // it becomes a one-element list.
                account.address?.run {
                    deliveryAddresses = RealmList(realm.copyToRealmOrUpdate(DeliveryAddress().apply {
                        addressID = addressId ?: ""
                        addressLineOne = addressId ?: ""
                        state = this@run.state ?: ""
                        zipCode = this@run.zipCode ?: ""
                        city = this@run.city ?: ""
                    }))
                }
                // Same rule as the address: a missing representative keeps the old list, and a
                // present one replaces it with a single entry whose id is always "1".
                account.representative?.run {
                    representatives = RealmList(realm.copyToRealmOrUpdate(Representative().apply {
                        representativeID = "1"
                        email = this@run.email ?: ""
                        name = this@run.name ?: ""
                        phone = this@run.phone ?: ""
                    }))
                }

                // Only the first licence is used, and a null or empty licenceList leaves the
                // current license untouched.
                account.licenceList?.takeIf { it.isNotEmpty() }?.let { it[0] }?.run {
                    license = realm.copyToRealmOrUpdate(LiquorLicence().apply {
                        number = this@run.number ?: ""
                        type = this@run.type ?: ""
                        expiration = this@run.expiration ?: ""
                        status = this@run.status ?: ""
                    })
                }

                // The terms are cleared, then refilled from every group in order, so two groups of
                // two terms each leave four entries.
                paymentTerms?.clear()
                account.paymentTermGroups?.forEach { it.paymentTerms?.forEach {
                    paymentTerms.add(realm.copyToRealmOrUpdate(PaymentTerm().apply {
                        days = it.days?.toLong()
                    }))
                }}

                // Null or blank names are dropped, so ["cash", "", null] stores only "cash".
                paymentMethods?.clear()
                account.paymentMethods?.forEach {
                    if (!it.isNullOrBlank()) {
                        paymentMethods.add(realm.copyToRealm(RealmString(it)))
                    }
                }
            }
        }
        return selectedAccount
    }

    @JvmStatic
    fun showErrorDialog(activity: Activity) {
        // A finishing activity can no longer host a dialog window, so in that case no dialog is
        // shown.
        if (!activity.isFinishing) {
            // Because the dialog is not cancelable, the OK button is the only way out, and it logs
            // the user out through LogoutClickListener.
            AlertDialog.Builder(activity)
                .setMessage(ResourceStrings.getString(R.string.alerts_somethingWentWrong))
                .setCancelable(false)
                .setTitle(AppInfo.appName())
                .setPositiveButton(ResourceStrings.getString(R.string.alerts_ok), LogoutClickListener)
                .create()
                .show()
        }
    }

    @JvmStatic
    fun showBlockedDialog(activity: Activity) {
        if (!activity.isFinishing) {
            // This dialog is also not cancelable, and its OK button goes to BlockedDialogListener.
            AlertDialog.Builder(activity)
                .setTitle(ResourceStrings.getString(R.string.block_notification_title))
                .setMessage(ResourceStrings.getString(R.string.block_notification_message))
                .setCancelable(false)
                .setTitle(AppInfo.appName())
                .setPositiveButton(ResourceStrings.getString(R.string.dialog_ok), BlockedDialogListener)
                .create()
                .show()
        }
    }

    /**
     * first throws NoSuchElementException when no stored account has the response's custId. On a
     * match, applyResponse updates the account, which is then returned.
     */
    @JvmStatic
    fun findMatchingAccount(accounts: List<Account>, response: AccountResponse): Account =
        accounts.first { it.custID == response.custId }.also { applyResponse(response, it)}
}

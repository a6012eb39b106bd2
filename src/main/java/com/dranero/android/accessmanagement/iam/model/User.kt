package com.dranero.android.accessmanagement.iam.model

import java.io.Serializable

/**
 * The signed-in user, decoded from the ID token's claims (UserUtils.getUserFromJWT). accountIds is
 * the claim's JSON array as text (it is sent as such to the B2C-Magento sync); accounts holds one
 * entry per id, named once the account names are fetched. mustValidateEmail (when the claim is
 * there) reaches the app's stored user with the rest (UserHelper).
 */
data class User(
    var userID: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var country: String? = null,
    var accounts: List<Account>? = null,
    var tncAcceptedDatetime: Long? = null,
    var exp: Long? = null,
    var name: String? = null,
    var accountIds: String? = null,
    var mustValidateEmail: Boolean? = null
) : Serializable {
    fun getAccountById(custID: String?): Account? = accounts?.firstOrNull { it.custID == custID }
}

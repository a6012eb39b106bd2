/*
 * Builds the request body for posting a message, which Gson serializes under the keys message and
 * accountId.
 */
package com.dranero.android.crs.model.ticket

import com.dranero.android.crs.util.extensions.getAccountId
import com.google.gson.annotations.SerializedName

class SendMessageModel(
    @SerializedName("message")
    val message: String,
    @SerializedName("accountId")
    private val accountId: String = getAccountId()
) {


    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is SendMessageModel &&
                message == other.message &&
                accountId == other.accountId
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + accountId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SendMessageModel(message=$message, accountId=$accountId)"
    }
}

package com.dranero.android.sdk.data.providers.moduledataproviders.accountinfo

import android.content.Context
import com.dranero.android.sdk.data.providers.dataproviders.preferences.DataType
import com.dranero.android.sdk.data.providers.dataproviders.preferences.SharedPreferencesProviderImpl

/**
 * Keeps the signed-in account's information for the account module.
 */
class AccountInfoDataProvider(context: Context, name: String) : SharedPreferencesProviderImpl(context, name) {

    fun saveAccountInfo(accountInfo: Any) = save(accountInfo, KEY_ACCOUNT_INFO)

    fun <T> getAccountInfo(clazz: Class<T>): T? = retrieve(clazz, DataType.OBJECT to KEY_ACCOUNT_INFO)

    private companion object {
        const val KEY_ACCOUNT_INFO = "account_info"
    }
}

/*
 * Supplies endpoint settings for one account, a default, and an alternate.
 */
package com.dranero.android.dataprovider.remote.core

interface EndpointConfigProvider {

    fun forAccount(accountId: String): EndpointConfiguration

    fun getDefault(): EndpointConfiguration

    fun getAlternate(): EndpointConfiguration
}

/*
 * Pairs a request URL with extra headers, which are empty unless given.
 */
package com.dranero.android.dataprovider.remote.core

data class EndpointConfiguration(val url: String, val headers: Map<String, String> = emptyMap())

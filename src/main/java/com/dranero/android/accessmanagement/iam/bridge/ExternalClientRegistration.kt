/*
 * Pairs a client registration toggle with an external URL; by default it is disabled and the URL
 * is empty.
 */
package com.dranero.android.accessmanagement.iam.bridge

data class ExternalClientRegistration(
    val isEnabled: Boolean = false,
    val externalUrl: String = ""
)

/*
 * Groups the identity service endpoint strings with no defaults, so every field must be supplied;
 * only the sync endpoint accepts null.
 */
package com.dranero.android.accessmanagement.iam.bridge

data class IdentityAccessManagementEndpoints(
    val oAuth: String,
    val accountsName: String,
    val termsUpdatedAtEndpoint: String,
    val landingBackground: String,
    val accounts: String,
    val clientRegistration: String,
    val oAuthB2CMagentoSyncEndpoint: String?,
    val validateClientRegistration: String,
)

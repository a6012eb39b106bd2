/*
 * Holds the version and last-modified value of the terms as required strings that are never parsed
 * here.
 */
package com.dranero.android.accessmanagement.iam.bridge

data class IdentityAccessManagementTermsAndConditions(
    val lastModified: String,
    val version: String
)

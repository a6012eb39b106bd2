/*
 * Holds one support link that is empty by default but may also be null.
 */
package com.dranero.android.accessmanagement.iam.bridge

data class OnboardingPage(val externalSupportLink: String? = "")

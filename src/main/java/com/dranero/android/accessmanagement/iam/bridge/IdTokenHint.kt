/*
 * Carries a single ID token hint toggle, which is disabled unless it is set.
 */
package com.dranero.android.accessmanagement.iam.bridge

data class IdTokenHint(val isEnabled: Boolean = false)

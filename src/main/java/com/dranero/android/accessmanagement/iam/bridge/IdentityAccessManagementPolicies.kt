/*
 * Holds seven policy name strings and turns them into flagged pairs for configuration.
 */
package com.dranero.android.accessmanagement.iam.bridge

data class IdentityAccessManagementPolicies(
    val signIn: String,
    val signUp: String,
    val onboarding: String,
    val accountUpdate: String,
    val forgotPassword: String,
    val changePassword: String,
    val termsAndConditions: String
) {
    /**
     * Returns seven pairs in a fixed order, where only signIn is flagged true; onboarding comes
     * after accountUpdate, which differs from the constructor order.
     */
    fun toConfigPolicies(): List<Pair<String, Boolean>> = listOf(
        signIn to true,
        signUp to false,
        accountUpdate to false,
        onboarding to false,
        forgotPassword to false,
        changePassword to false,
        termsAndConditions to false
    )
}

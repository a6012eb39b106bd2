/*
 * Carries one response's user account, null when the body has none.
 */
package com.dranero.android.crs.model

data class UserResponse(val user: UserAccount? = null)

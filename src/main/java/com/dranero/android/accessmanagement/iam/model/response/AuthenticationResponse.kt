package com.dranero.android.accessmanagement.iam.model.response

import com.dranero.android.accessmanagement.iam.model.User
import java.io.Serializable

/** The result of a login: the access token and the user decoded from the ID token. */
data class AuthenticationResponse(
    var token: String? = null,
    var user: User? = null
) : Serializable

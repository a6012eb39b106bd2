/*
 * Gson model whose single nullable token field reads JSON key token.
 */
package com.dranero.android.crs.dynamic_forms.model.token

import com.google.gson.annotations.SerializedName

class TokenModel {
    @SerializedName("token")
    val token: String? = null
}

/*
 * Holds a sales representative's contact details, each a nullable string read by Gson from its
 * JSON key.
 */
package app.model.salesrep

import com.google.gson.annotations.SerializedName

data class SalesRepresentative(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phone")
    val phone: String? = null
)

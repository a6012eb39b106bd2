/*
 * Gson-parsed Pix code reply; either field may stay null when the JSON lacks it.
 */
package app.pix.model

import com.google.gson.annotations.SerializedName

data class PixCodeResponse(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("dueDate")
    var dueDate: String? = null
)

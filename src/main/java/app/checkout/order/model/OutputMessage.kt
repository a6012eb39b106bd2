/*
 * Carries a text and type pair read from JSON, with getters returning an empty string in place of
 * null.
 */
package app.checkout.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OutputMessage(
    @Expose @SerializedName("text")private val _text: String?,
    @Expose @SerializedName("type")private val _type: String?
){
    val text: String get() = _text ?: ""
    val type: String get() = _type ?: ""

    override fun toString(): String = "OutPutMessages(_text=$_text, _type=$_type)"
}

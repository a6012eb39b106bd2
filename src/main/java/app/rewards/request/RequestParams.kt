/*
 * Supplies fixed-key pairs for rewards log parameters. The helpers swap null inputs for empty
 * strings, and defaultParams turns the account id pair into a map.
 */
package app.rewards.request

import com.dranero.android.rewards.core.Configuration
import okhttp3.Headers
import okhttp3.ResponseBody
import java.io.IOException

/**
 * Common request logger methods
 */
abstract class RequestParams {

  init {
    // The account id pair is resolved once on construction
    getAccountId()
  }

  fun getAccountId(): Pair<String, Any> {
    // Uses an empty string when Configuration returns no account id, so this pair's value is never
    // null.
    return "accountId" to (Configuration.getInstance().getAccountId() ?: "")
  }

  /** The pairs that every rewards log line carries. */
  fun baseProperties(): List<Pair<String, Any>> = listOf(getAccountId())

  fun defaultParams(): Map<String, Any?> = baseProperties().toMap()

  fun challengeId(challengeId: String): Pair<String, Any> {
    return "challengeId" to challengeId
  }

  fun photoPath(photoPath: String): Pair<String, Any> {
    return "photoPath" to photoPath
  }

  fun responseBody(any: Any?): Pair<String, Any> {
    return "responseBody" to (any ?: "")
  }

  fun responseCode(int: Int): Pair<String, Any> {
    return "responseCode" to int
  }

  fun errorBody(body: ResponseBody?): Pair<String, String> {
    var content = ""
    try {
      // Reading the stream consumes the body, and use closes it, so a body yields its text only
      // once. A null body or an IOException leaves content empty.
      body?.charStream()?.use {
        content = it.readText()
      }
    } catch (e: IOException) {
      /* do nothing */
    }
    return "errorBody" to content
  }

  fun header(header: Headers): Pair<String, Any> {
    return "header" to header
  }

}

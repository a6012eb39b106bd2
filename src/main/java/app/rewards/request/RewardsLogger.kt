/*
 * Singleton that inherits the RequestParams pair helpers and passes a message and vararg
 * parameters to the SDK logger at error or info level.
 */
package app.rewards.request

import com.dranero.android.sdk.log.SDKLogs

object RewardsLogger : RequestParams() {

  fun logError(message: String, error: Throwable, vararg parameters: Any) {
    SDKLogs.getLogger().error(message, error, *parameters)
  }

  fun logMessage(message: String, vararg parameters: Any) {
    SDKLogs.getLogger().info(message, *parameters)
  }

}

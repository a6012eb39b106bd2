/*
 * Checks only whether a string parses as a java.net.URL, with no network access; a parse failure
 * is logged at verbose level and reported as false.
 */
package orderhistory.utils

import com.dranero.android.sdk.log.SDKLogs
import app.res.drawable.config.FeatureFlags
import java.net.MalformedURLException
import java.net.URL

class UrlUtils {
    companion object {
        /**
         * When the argument is omitted, the base URL is read from FeatureFlags on each call.
         */
        fun isValidUrl(url : String = FeatureFlags.getBaseUrl()) : Boolean {
            return try {
                URL(url)
                true
            } catch (e: MalformedURLException) {
                SDKLogs.instance.verbose("UrlUtils", e)
                false
            }
        }
    }
}

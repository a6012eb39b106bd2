package bees.platform.core.sdk.optimizely

import android.content.Context
import com.optimizely.ab.Optimizely
import java.net.HttpURLConnection
import java.net.URL

/**
 * Stand-in for the platform's experiment client: start() fetches the datafile of its SDK key from
 * the experiment service (the backend replacement: the system property backend.url, as the other
 * stand-ins) and builds Optimizely's own decision engine on it, which decides features, variables
 * and experiment variations from that datafile; the given attributes go with every decision. With no
 * datafile the engine is invalid and decides nothing (no feature on, no variation).
 */
class OptimizelyClient(
    private val context: Context,
    val sdkKey: String?,
    val attributes: Map<String, String>
) {
    /** The underlying clients. */
    class Services(val optimizelyClient: Optimizely?)

    private var userId: String? = null
    private var optimizely: Optimizely? = null

    fun getServices(): Services = Services(optimizely)

    fun start(onStart: () -> Unit) {
        var datafile: String? = null
        // Fetched off the calling (main) thread, and waited for, as the app reads decisions right after.
        val fetch = Thread {
            datafile = try {
                val url = System.getProperty("backend.url", "http://127.0.0.1:8089") + "/datafiles/$sdkKey.json"
                (URL(url).openConnection() as HttpURLConnection).run {
                    connectTimeout = 10_000
                    readTimeout = 10_000
                    if (responseCode == HttpURLConnection.HTTP_OK) inputStream.bufferedReader().use { it.readText() } else null
                }
            } catch (e: Exception) {
                null
            }
        }
        fetch.start()
        fetch.join()
        optimizely = Optimizely.builder().withDatafile(datafile).build()
        onStart()
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun isFeatureEnabled(featureKey: String, attributes: Map<String, Any?>?): Boolean =
        optimizely?.isFeatureEnabled(featureKey, userId ?: "", this.attributes + attributes.orEmpty()) ?: false

    fun getFeatureVariable(featureKey: String, variableKey: String, attributes: Map<String, Any?>?): String? =
        optimizely?.getFeatureVariableString(featureKey, variableKey, userId ?: "", this.attributes + attributes.orEmpty())
}

/*
 * Builds a JSON configuration from the SDK's Configuration2 and writes it to a file in the app's
 * private files directory. withDefaultConfiguration has to run before getConfigFile; otherwise the
 * redirect URI is still empty, getConfigFile returns null and a NewRelic event is recorded. Gson
 * serializes the private AzureConfig, including its fixed fields and the nested Authority and
 * Logging objects, under their SerializedName keys. Each write replaces the same file.
 */
package com.dranero.android.sdk.oauth.b2c

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import java.io.FileWriter

@Instrumented
class AzureConfigWriter {

    private val configuration = AzureConfig()
    private val eventType = "MobileCustomTrack"
    private val redirectUriErrorName = "RedirectUriNullOrEmpty"
    /**
     * Copies the client id, redirect URI and authorities from the current SdkOAuth instance's
     * config. SdkOAuth.init must therefore have run first, or getInstance throws
     * IllegalStateException. Returns this so calls can chain.
     */
    fun withDefaultConfiguration() = this.apply {
        configuration.applyConfiguration()
    }

    /**
     * The empty-URI event goes straight to NewRelic, so it is recorded whatever NewRelicTracker's
     * tracking flags say.
     */
    fun getConfigFile(context: Context) = if (configuration.isRedirectUriEmpty()) {
        NewRelic.recordCustomEvent(eventType, redirectUriErrorName, null)
        null
    } else writeConfigFile(context)

    fun writeConfigFile(context: Context): File {

        // filesDir already exists, so mkdir only has to create this one level.
        val directory = File(context.filesDir, "mydir")
        if(!directory.exists()){
            directory.mkdir()
        }

        // A default Gson() serializes every field, with or without @Expose, because expose
        // filtering is not turned on. Keys come from @SerializedName.
        val fileContent = GsonInstrumentation.toJson(Gson(), configuration)

        val file = File(directory, "azure_config")

        // FileWriter truncates an existing file, so each call replaces the earlier content. use
        // closes the writer even if append throws.
        FileWriter(file).use {
            it.append(fileContent)
            it.flush()
        }

        return file
    }

    /**
     * Fixed values here (multiple accounts, webview agent, zoom off, verbose logging) go into
     * every written file; only client id, redirect URI and authorities come from Configuration2.
     */
    private class AzureConfig (
        @SerializedName("client_id")
        @Expose
        var clientId: String? = null,
        @SerializedName("authorities")
        @Expose
        var authorities: ArrayList<Authority>? = null

    ) {

        @SerializedName("web_view_zoom_enabled")
        @Expose
        private val webViewZoomEnabled: Boolean = false

        @Expose
        @SerializedName("web_view_zoom_controls_enabled")
        private val webViewZoomControlsEnabled: Boolean = false

        @Expose
        @SerializedName("redirect_uri")
        private var redirectUri: String = ""

        @Expose
        @SerializedName("account_mode")
        private val accountMode = "MULTIPLE"

        @Expose
        @SerializedName("authorization_user_agent")
        private val authorizationUserAgent = "WEBVIEW"

        @Expose
        @SerializedName("logging")
        private val logging = Logging()

        /**
         * Besides the empty string, this treats the text a string template gives for one or two
         * null parts as empty: for example, "$a$b" with both null yields "nullnull".
         */
        fun isRedirectUriEmpty() = redirectUri == "null" || redirectUri == "" || redirectUri == "nullnull"


        /**
         * The default argument reads the singleton config at call time, not when the object is
         * built.
         */
        fun applyConfiguration(configuration: Configuration2 = SdkOAuth.Factory.getInstance().getConfig()):AzureConfig {
            this.clientId = configuration.clientId
            this.redirectUri = configuration.redirectUri
            this.authorities = configuration.authorities

            return this
        }
    }

    /**
     * One authority entry. Its serialized type is always B2C, and the default flag marks which
     * authority Configuration2.defaultAuthorityUrl picks.
     */
    data class Authority(
        @SerializedName("authority_url")
        @Expose
        private val authorityUrl: String,
        @SerializedName("default")
        @Expose
        private var default: Boolean) {
        @SerializedName("type")
        @Expose
        private val type = "B2C"

        fun getAuthorityUrl() = this.authorityUrl

        fun isDefault() = this.default

        /**
         * Removes the configured oAuth base from the URL: base "X/" and URL "X/policyA" give
         * "policyA". Every occurrence is replaced, not only the leading one.
         */
        fun getResolvedAuthorityUrl() =
            this.authorityUrl.replace(SdkOAuth.Factory.getInstance().getConfig().oAuth, "")
    }

    /**
     * Serialized under "logging". The defaults give a verbose log level, PII off and logcat on.
     */
    data class Logging (
        @SerializedName("log_level")
        @Expose
        private val logLevel: String = "VERBOSE",
        @SerializedName("pii_enabled")
        @Expose
        private val piiEnabled: Boolean = false,
        @SerializedName("logcat_enabled")
        @Expose
        private val logcatEnabled: Boolean = true
    )
}

/*
 * Links FullStory session recording with the app's SDK logging, each entry point doing nothing
 * unless the remote feature "full_story_configuration" is enabled. init identifies the stored
 * user, registers a callback that copies the session URL into the logs, routes logged errors into
 * FullStory, then restarts capture. identifyUser passes the user id to both tools and attaches
 * links built from remote URL templates.
 */
package com.dranero.android.tapwiser.fullstory

import app.remoteconfig.features.FeatureConfigurationHelper
import com.dranero.android.sdk.log.SDKLogs
import com.dranero.android.tapwiser.common.LocalDatabase
import com.dranero.android.tapwiser.firebase.remoteconfig.model.fullStory.FullStoryConfigs
import com.dranero.android.tapwiser.handlers.BaseUserHandler
import com.fullstory.FS
import com.fullstory.FSSessionData

class FullStoryManager {

    companion object {

        /**
         * Identification and both callbacks are set before FS.restart, so they are in place for
         * the session the restart begins.
         */
        fun init(localDatabase: LocalDatabase) {
            if (!FeatureConfigurationHelper.isFeatureEnabled("full_story_configuration")) return
            identifyUser(localDatabase)
            FS.setReadyListener { data: FSSessionData ->
                SDKLogs.setCustomAttribute("FSSessionURL", data.currentSessionURL)
            }
            SDKLogs.setErrorHandler { throwable -> logNonFatal(throwable) }
            FS.restart()
        }

        /**
         * Does nothing when no user is stored or the stored user has no userID.
         */
        fun identifyUser(localDatabase: LocalDatabase) {
            if (!FeatureConfigurationHelper.isFeatureEnabled("full_story_configuration")) return
            val currentUser = BaseUserHandler.loadCurrentUser(localDatabase)
            val userId = currentUser?.userID
            if (userId != null) {
                val fullStoryConfigs: FullStoryConfigs = FeatureConfigurationHelper.getFullStoryConfigs()
                SDKLogs.setUserIdentifier(userId)
                FS.identify(userId)
                // A blank template gives null, and the matching attribute is then simply not set.
                val searchLink = buildSearchUrl(userId, fullStoryConfigs.fsUserSearchURL)
                val crashesSearchLink = buildSearchUrl(userId, fullStoryConfigs.fsUserCrashedSearchURL)
                searchLink?.let { SDKLogs.setCustomAttribute("FSUserSearchURL", it) }
                crashesSearchLink?.let { SDKLogs.setCustomAttribute("FSUserCrashedSearchURL", it) }
                val crashlyticsMapVars = buildCrashlyticsVars(userId, fullStoryConfigs.crashlyticsURLAndroidApp)
                // The map is empty only when the Crashlytics template is blank, so setUserVars is
                // skipped in that case.
                if (crashlyticsMapVars.size > 0) {
                    FS.setUserVars(crashlyticsMapVars)
                }
            }
        }

        /**
         * With template "x?u=#USER_ID#" and user "42" the map is
         * {crashlyticsURLAndroidApp="x?u=42"}.
         */
        private fun buildCrashlyticsVars(userId: String?, formatRequired: String): java.util.HashMap<String, String?> {
            val crashlyticsVars = hashMapOf<String, String?>()
            if (formatRequired.isNotBlank()) {
                crashlyticsVars["crashlyticsURLAndroidApp"] = userId?.let { formatRequired.replace("#USER_ID#", it) }
            }
            return crashlyticsVars
        }

        private fun buildSearchUrl(userId: String, formatRequired: String): String? {
            return if (formatRequired.isNullOrBlank()) null
            else formatRequired.replace("#ORG_ID#", "FULLSTORY_ORG_ID").replace("#USER_ID#", userId)
        }

        /**
         * Null throwables and blank messages are dropped; otherwise the message goes out twice, as
         * a "nonFatalException" event and as an error-level log line.
         */
        private fun logNonFatal(throwable: Throwable?) {
            if (!FeatureConfigurationHelper.isFeatureEnabled("full_story_configuration")) return
            val message = throwable?.message ?: ""
            if (message.isNotBlank()) {
                hashMapOf("errorMessage" to message).also {
                    FS.event("nonFatalException", it)
                }
                FS.log(FS.LogLevel.ERROR, message)
            }
        }
        
        fun anonymizeSession() {
            if (!FeatureConfigurationHelper.isFeatureEnabled("full_story_configuration")) return
            FS.anonymize()
        }
    }
}

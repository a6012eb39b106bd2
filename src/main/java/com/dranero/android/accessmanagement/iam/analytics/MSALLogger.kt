/*
 * Forwards MSAL library log lines to New Relic and the SDK log, filtered by level and with repeats
 * dropped. startMsalLogging registers a callback on MSAL's shared Logger once per process, guarded
 * by loggerIsStarted. The callback sends every message to logNewRelic together with the levels
 * allowed at start time. ERROR is always allowed. WARNING is added only when the level name given
 * at start parses to MSALLogLevel.WARNING.
 */
package com.dranero.android.accessmanagement.iam.analytics

import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.model.MSALLogLevel
import com.dranero.android.sdk.log.SDKLogs
import com.microsoft.identity.client.ILoggerCallback
import com.microsoft.identity.client.Logger

class MSALLogger {
    companion object {
        private var loggerIsStarted: Boolean = false
        /**
         * Holds the trimmed text of the last forwarded message so that back-to-back repeats can be
         * recognised.
         */
        private var lastMSALLogMessage: String = ""
        
        internal fun logNewRelic(
            level: Logger.LogLevel, message: String,
            tag: String, levelToLog: ArrayList<Logger.LogLevel>
        ) {
            
            // The first 22 characters are cut off only for the repeat check, so two lines that
            // differ only in that prefix count as the same message.
            val msalDateLength = 22
            val newMessage = if (message.length > msalDateLength) {
                message.substring(msalDateLength)
            } else {
                message
            }
            
            // Only consecutive repeats are dropped, because the check compares against the single
            // last message. The untrimmed message is what New Relic and the SDK log receive.
            if (levelToLog.contains(level) && newMessage != lastMSALLogMessage) {
                lastMSALLogMessage = newMessage
                NewRelicTracker.trackMsalLogs(level, message, tag)
                SDKLogs.vTag("Msal", "$level $message")
            }
        }
        
        @JvmStatic
        fun startMsalLogging(msalLogLevel: String) {
            if (!loggerIsStarted) {
                
                val logLevelList = ArrayList<Logger.LogLevel>()
                logLevelList.add(Logger.LogLevel.ERROR)
                
                try {
                    // valueOf throws for a name that is not an MSALLogLevel constant. The catch
                    // logs it verbosely and keeps ERROR as the only level.
                    if (MSALLogLevel.valueOf(msalLogLevel) == MSALLogLevel.WARNING) {
                        logLevelList.add(Logger.LogLevel.WARNING)
                    }
                } catch (e: Exception) {
                    SDKLogs
                        .verbose(IdentityAccessManagement::class.java.canonicalName.toString(), e)
                }
                
                val myLogger = Logger.getInstance()
                myLogger.isEnableLogcatLog = true
                // Keeps PII out of MSAL logs, so forwarded messages carry no personal data.
                myLogger.setEnablePII(false)
                
                myLogger.externalLogger = object : ILoggerCallback {
                    override fun log(
                        tag: String      /** The tag for the log.  */,
                        logLevel: Logger.LogLevel   /** The log level,  */,
                        message: String,
                        containsPii: Boolean
                    ) {
                        logNewRelic(logLevel, message, tag, logLevelList)
                    }
                }
                
                // The flag is set only after the callback is attached, so later calls neither
                // register a second callback nor change the level list.
                loggerIsStarted = true
            }
        }
    }
}

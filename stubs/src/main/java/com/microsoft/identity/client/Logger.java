// Stand-in for MSAL (Microsoft Authentication Library, Azure AD B2C sign-in); see PublicClientApplication.
// The stand-in's logger keeps its settings and the external logger; the stand-in logs nothing.
package com.microsoft.identity.client;

public class Logger {

    public enum LogLevel { ERROR, WARNING, INFO, VERBOSE }

    private static final Logger INSTANCE = new Logger();

    private boolean enableLogcatLog;
    private boolean enablePII;
    private ILoggerCallback externalLogger;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public boolean isEnableLogcatLog() {
        return enableLogcatLog;
    }

    public void setEnableLogcatLog(boolean enableLogcatLog) {
        this.enableLogcatLog = enableLogcatLog;
    }

    public void setEnablePII(boolean enablePII) {
        this.enablePII = enablePII;
    }

    public ILoggerCallback getExternalLogger() {
        return externalLogger;
    }

    public void setExternalLogger(ILoggerCallback externalLogger) {
        this.externalLogger = externalLogger;
    }
}

// Stand-in for MSAL (Microsoft Authentication Library, Azure AD B2C sign-in); see PublicClientApplication.
package com.microsoft.identity.client;

public interface ILoggerCallback {
    void log(String tag, Logger.LogLevel logLevel, String message, boolean containsPII);
}

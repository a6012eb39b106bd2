// Stand-in for MSAL (Microsoft Authentication Library, Azure AD B2C sign-in); see PublicClientApplication.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {

    private final String errorCode;

    public MsalException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    // Server telemetry that only the real service fills; the stand-in has none.
    public String getSpeRing() {
        return null;
    }

    public String getRefreshTokenAge() {
        return null;
    }

    public String getCliTelemErrorCode() {
        return null;
    }

    public String getCliTelemSubErrorCode() {
        return null;
    }

    public String getCorrelationId() {
        return null;
    }
}

// Stand-in for MSAL (Microsoft Authentication Library, Azure AD B2C sign-in); see PublicClientApplication.
package com.microsoft.identity.client.exception;

public class MsalUiRequiredException extends MsalServiceException {
    public MsalUiRequiredException(String errorCode, String message) {
        super(errorCode, message, 0);
    }
}

// Stand-in for MSAL (Microsoft Authentication Library, Azure AD B2C sign-in); see PublicClientApplication.
package com.microsoft.identity.client.exception;

public class MsalArgumentException extends MsalException {

    private final String argumentName;
    private final String operationName;

    public MsalArgumentException(String argumentName, String operationName, String message) {
        super("illegal_argument_exception", message);
        this.argumentName = argumentName;
        this.operationName = operationName;
    }

    public String getArgumentName() {
        return argumentName;
    }

    public String getOperationName() {
        return operationName;
    }
}

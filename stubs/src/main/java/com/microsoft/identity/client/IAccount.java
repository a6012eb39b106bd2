// Stand-in for MSAL (Microsoft Authentication Library, Azure AD B2C sign-in); see PublicClientApplication.
package com.microsoft.identity.client;

public interface IAccount {
    String getId();

    String getIdToken();

    String getAuthority();

    String getUsername();
}

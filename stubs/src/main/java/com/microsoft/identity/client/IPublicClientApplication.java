// Stand-in for MSAL (Microsoft Authentication Library, Azure AD B2C sign-in); see PublicClientApplication.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

import java.util.List;

public interface IPublicClientApplication {

    void acquireToken(AcquireTokenParameters parameters);

    void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters);

    /**
     * The library's version also declares InterruptedException; this one declares only
     * MsalException.
     */
    IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters) throws MsalException;

    interface LoadAccountsCallback {
        void onTaskCompleted(List<IAccount> accounts);

        void onError(MsalException exception);
    }

    interface IMultipleAccountApplicationCreatedListener {
        void onCreated(IMultipleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }
}

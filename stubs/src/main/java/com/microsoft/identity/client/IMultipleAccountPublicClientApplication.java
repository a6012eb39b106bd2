// Stand-in for MSAL (Microsoft Authentication Library, Azure AD B2C sign-in); see PublicClientApplication.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

import java.util.List;

public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {

    void getAccounts(LoadAccountsCallback callback);

    /**
     * The library's synchronous account methods also declare InterruptedException; these declare
     * only MsalException.
     */
    List<IAccount> getAccounts() throws MsalException;

    void getAccount(String identifier, GetAccountCallback callback);

    IAccount getAccount(String identifier) throws MsalException;

    void removeAccount(IAccount account, RemoveAccountCallback callback);

    interface GetAccountCallback {
        void onTaskCompleted(IAccount account);

        void onError(MsalException exception);
    }

    interface RemoveAccountCallback {
        void onRemoved();

        void onError(MsalException exception);
    }
}

// Stand-in for MSAL (Microsoft Authentication Library, Azure AD B2C sign-in); see PublicClientApplication.
package com.microsoft.identity.client;

import android.app.Activity;
import android.util.Pair;

import java.util.List;

public class AcquireTokenParameters {

    final List<String> scopes;
    final IAccount account;
    final String authority;
    final AuthenticationCallback callback;

    private AcquireTokenParameters(Builder builder) {
        scopes = builder.scopes;
        account = builder.account;
        authority = builder.authority;
        callback = builder.callback;
    }

    public static class Builder {
        private List<String> scopes;
        private IAccount account;
        private String authority;
        private AuthenticationCallback callback;

        /**
         * The activity is ignored because no sign-in page is shown, whereas the library needs it
         * to show one.
         */
        public Builder startAuthorizationFromActivity(Activity activity) {
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        /**
         * The query parameters are dropped, whereas the library adds them to the authorization
         * request.
         */
        public Builder withAuthorizationQueryStringParameters(List<Pair<String, String>> parameters) {
            return this;
        }

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}

// Stand-in for Braze (Appboy) marketing SDK: records calls, sends nothing (see com.appboy.Appboy).
package com.appboy.configuration;

import com.appboy.enums.SdkFlavor;

public class AppboyConfig {

    private final String apiKey;

    private AppboyConfig(Builder builder) {
        apiKey = builder.apiKey;
    }

    public static class Builder {
        private String apiKey;

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setSdkFlavor(SdkFlavor sdkFlavor) {
            return this;
        }

        public Builder setDefaultNotificationChannelName(String name) {
            return this;
        }

        public Builder setDefaultNotificationChannelDescription(String description) {
            return this;
        }

        public Builder setPushDeepLinkBackStackActivityEnabled(boolean enabled) {
            return this;
        }

        public Builder setPushDeepLinkBackStackActivityClass(Class<?> activityClass) {
            return this;
        }

        public Builder setIsFirebaseCloudMessagingRegistrationEnabled(boolean enabled) {
            return this;
        }

        public Builder setFirebaseCloudMessagingSenderIdKey(String senderId) {
            return this;
        }

        public Builder setCustomEndpoint(String endpoint) {
            return this;
        }

        public AppboyConfig build() {
            return new AppboyConfig(this);
        }
    }
}

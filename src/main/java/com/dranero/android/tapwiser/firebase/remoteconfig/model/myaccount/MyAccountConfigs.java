/*
 * Holds the My Account support settings: two nested config objects from the crs model package,
 * plus switches and a base URL for the Android client. The switches are primitive booleans that
 * read false when unset. The two objects and the URL can be null, so callers should check them
 * before reading through them.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.model.myaccount;

import com.dranero.android.crs.model.PlatformAndroidConfig;
import com.dranero.android.crs.model.ZendeskRemoteConfigs;

/**
 * My Account settings (my_account_configuration): the customer-support module's switches and its Zendesk and Android settings.
 */
public class MyAccountConfigs {

    /**
     * The getters return these same instances rather than copies.
     */
    private ZendeskRemoteConfigs zendeskRemoteConfigs;
    private PlatformAndroidConfig platformAndroid;
    private boolean androidTicketManagementEnabled;
    /**
     * Returned as stored: null when unset, and nothing here checks its form.
     */
    private String androidBffBaseUrl;
    private boolean androidDynamicFormsEnabled;
    private boolean androidRetrieveHistoryUsingBffEnabled;
    private boolean androidShowCommentsFromTicketsDetailsEnabled;
    private boolean androidSendCommentsFeatureFromTicketsDetailsEnabledWIP;

    public ZendeskRemoteConfigs getZendeskRemoteConfigs() {
        return zendeskRemoteConfigs;
    }

    public PlatformAndroidConfig getPlatformAndroid() {
        return platformAndroid;
    }

    public boolean isAndroidTicketManagementEnabled() {
        return androidTicketManagementEnabled;
    }

    public String getAndroidBffBaseUrl() {
        return androidBffBaseUrl;
    }

    public boolean isAndroidDynamicFormsEnabled() {
        return androidDynamicFormsEnabled;
    }

    public boolean isAndroidRetrieveHistoryUsingBffEnabled() {
        return androidRetrieveHistoryUsingBffEnabled;
    }

    public boolean isAndroidShowCommentsFromTicketsDetailsEnabled() {
        return androidShowCommentsFromTicketsDetailsEnabled;
    }

    public boolean isAndroidSendCommentsFeatureFromTicketsDetailsEnabledWIP() {
        return androidSendCommentsFeatureFromTicketsDetailsEnabledWIP;
    }
}

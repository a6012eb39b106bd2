/*
 * Generic settings holder that pairs an enabled flag and a base URL with an endpoints object of
 * type T and a configs object of type U. It also offers a host check for URL strings.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.model;

import android.util.Patterns;

import com.dranero.android.sdk.log.SDKLogs;

import java.net.MalformedURLException;
import java.net.URL;

public class EnvironmentConfiguration<T,U> {

    private static final String TAG = "EnvironmentConfiguration";

    private boolean enabled;
    private String baseUrl;
    private T endpoints;
    private U configs;

    public String getBaseUrl() {
        return baseUrl;
    }

    public U getConfigs() {
        return configs;
    }

    public T getEndpoints() {
        return endpoints;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * This does not read baseUrl, so the caller passes the string in. java.net.URL must parse it
     * first, and then only the host is matched against the Android WEB_URL pattern, so path and
     * query are ignored. Null gives false without logging. A string like "abc" has no protocol, so
     * it throws MalformedURLException, which is logged, and the method returns false.
     */
    public boolean isValidURL(String url) {
        boolean result = false;
        try {
            if (url != null) {
                URL urlObject = new URL(url);
                result = Patterns.WEB_URL.matcher(urlObject.getHost()).matches();
            }
        } catch (MalformedURLException e) {
            SDKLogs.INSTANCE.e(TAG, "The URL is not valid.");
        }
        return result;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setConfigs(U configs) {
        this.configs = configs;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEndpoints(T endpoints) {
        this.endpoints = endpoints;
    }

}

// Stand-in for the Braze (Appboy) marketing SDK, and for the Appboy classes that the served Segment
// integration (com.appboy:appboy-segment-integration) calls: records calls, sends nothing.
package com.appboy;

import android.app.Activity;
import android.content.Context;

import com.appboy.configuration.AppboyConfig;
import com.appboy.models.outgoing.AppboyProperties;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Appboy implements IAppboy {

    private static Appboy instance;

    /** Each call that reached the SDK, e.g. "logCustomEvent Order Completed {...}", oldest first. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final AppboyUser currentUser = new AppboyUser();

    public static synchronized boolean configure(Context context, AppboyConfig config) {
        getInstance(context).calls.add("configure");
        return true;
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public void setAppboyImageLoader(IAppboyImageLoader imageLoader) {
    }

    @Override
    public void changeUser(String userId) {
        calls.add("changeUser " + userId);
    }

    @Override
    public AppboyUser getCurrentUser() {
        return currentUser;
    }

    @Override
    public void openSession(Activity activity) {
        calls.add("openSession");
    }

    @Override
    public void closeSession(Activity activity) {
        calls.add("closeSession");
    }

    @Override
    public void logCustomEvent(String eventName) {
        calls.add("logCustomEvent " + eventName);
    }

    @Override
    public void logCustomEvent(String eventName, AppboyProperties properties) {
        calls.add("logCustomEvent " + eventName + " " + properties);
    }

    @Override
    public void logPurchase(String productId, String currencyCode, BigDecimal price) {
        calls.add("logPurchase " + productId + " " + currencyCode + " " + price);
    }

    @Override
    public void logPurchase(String productId, String currencyCode, BigDecimal price, AppboyProperties properties) {
        calls.add("logPurchase " + productId + " " + currencyCode + " " + price + " " + properties);
    }

    @Override
    public void requestImmediateDataFlush() {
        calls.add("requestImmediateDataFlush");
    }
}

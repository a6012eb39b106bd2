// Stand-in for Braze (Appboy) marketing SDK: records calls, sends nothing (see com.appboy.Appboy).
package com.appboy;

import android.app.Activity;

import com.appboy.models.outgoing.AppboyProperties;

import java.math.BigDecimal;

public interface IAppboy {
    void changeUser(String userId);

    AppboyUser getCurrentUser();

    void openSession(Activity activity);

    void closeSession(Activity activity);

    void logCustomEvent(String eventName);

    void logCustomEvent(String eventName, AppboyProperties properties);

    void logPurchase(String productId, String currencyCode, BigDecimal price);

    void logPurchase(String productId, String currencyCode, BigDecimal price, AppboyProperties properties);

    void requestImmediateDataFlush();
}

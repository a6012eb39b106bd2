package com.dranero.android.tapwiser.userAnalytics;

import com.dranero.android.tapwiser.model.User;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics ids identified in this session: the user id used for each account, and the user.
 */
public final class AnalyticsUserStore {

    private static final Map<String, String> USER_BY_ACCOUNT = new HashMap<>();
    private static String userId;

    private AnalyticsUserStore() {
    }

    public static synchronized void saveAccountUser(String custId, String analyticsUserId) {
        USER_BY_ACCOUNT.put(custId, analyticsUserId);
    }

    public static synchronized void saveUser(User user) {
        userId = user != null ? user.getUserID() : null;
    }
}

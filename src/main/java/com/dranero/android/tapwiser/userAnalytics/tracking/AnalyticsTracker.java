package com.dranero.android.tapwiser.userAnalytics.tracking;

import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.model.User;
import com.dranero.android.tapwiser.userAnalytics.BreadCrumbTracker;

/**
 * The tracking set up at process start: the logs and crash reports of this run carry the stored
 * user and the selected point of sale, if a session is stored.
 */
public class AnalyticsTracker {

    public void initialize() {
        DataSession session = new DataSession();
        try {
            User user = BaseUserHandler.loadCurrentUser(session);
            if (user != null) {
                BreadCrumbTracker.setCustomerIdentifier(BaseUserHandler.getSelectedCustId(session), user.getUserID());
            }
        } finally {
            session.close();
        }
    }
}

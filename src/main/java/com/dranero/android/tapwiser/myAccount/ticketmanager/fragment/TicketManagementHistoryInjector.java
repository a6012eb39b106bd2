/*
 * Each static method stores one dependency straight into a TicketManagementHistoryFragment field
 * without any null check, so a null argument leaves that field null.
 */
package com.dranero.android.tapwiser.myAccount.ticketmanager.fragment;

import com.dranero.android.tapwiser.services.contracts.TicketDataSource;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

public final class TicketManagementHistoryInjector {
    public static void setAnalyticsTattler(TicketManagementHistoryFragment instance, AnalyticsTattler analyticsTattler) {
        instance.analyticsTattler = analyticsTattler;
    }

    public static void setService(TicketManagementHistoryFragment instance, TicketDataSource service) {
        instance.service = service;
    }
}

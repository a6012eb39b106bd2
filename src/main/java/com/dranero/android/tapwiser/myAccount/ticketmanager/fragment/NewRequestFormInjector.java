/*
 * Static setters that put the analytics tattler and the ticket data source into a
 * NewRequestFormFragment's fields. Those fields must be visible to this package for the
 * assignments to compile.
 */
package com.dranero.android.tapwiser.myAccount.ticketmanager.fragment;

import com.dranero.android.tapwiser.services.contracts.TicketDataSource;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

public final class NewRequestFormInjector {
    public static void setAnalyticsTattler(NewRequestFormFragment instance, AnalyticsTattler analyticsTattler) {
        instance.analyticsTattler = analyticsTattler;
    }

    public static void setService(NewRequestFormFragment instance, TicketDataSource service) {
        instance.service = service;
    }
}

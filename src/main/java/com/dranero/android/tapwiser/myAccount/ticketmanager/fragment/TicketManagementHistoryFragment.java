/*
 * Shows the first page of the account's ticket history as plain text rows. The fragment injects
 * its dependencies in onAttach, then onCreateView starts an empty list and asks the ticket data
 * source for page 1. When the reply arrives, each ticket is appended to the list's adapter. A
 * timeout or a failed call leaves the list empty, and nothing retries the request.
 */
package com.dranero.android.tapwiser.myAccount.ticketmanager.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.myAccount.tickets.api.TicketHistory;
import com.dranero.android.tapwiser.myAccount.tickets.api.TicketHistoryResult;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.contracts.TicketDataSource;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

import javax.inject.Inject;

/**
 * The legacy list of the account's support tickets, newest page first.
 */
public class TicketManagementHistoryFragment extends Fragment {

    @Inject
    AnalyticsTattler analyticsTattler;
    /**
     * Set by the app component in onAttach; it is null until then, so the fetch in onCreateView
     * depends on onAttach having run first.
     */
    @Inject
    TicketDataSource service;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This must run before onCreateView because the fetch there calls the injected service.
        TapApplication.getAppComponent().injectTicketManagementHistoryFragment(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_management_history, container, false);
        ListView list = view.findViewById(R.id.ticket_list);
        // The adapter starts with no rows; the callback below fills it, so the view is returned
        // empty and then grows.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        service.fetchTicketHistory(1, new ApiCallback<TicketHistoryResult>(TicketHistoryResult.class) {
            // A timeout adds nothing, so the list stays empty.
            @Override
            public void onTimeout() {
            }

            @Override
            public void onResponse(TicketHistoryResult result, Throwable error, String message, ApiResponse response) {
                // A failed call arrives with a null result and leaves the list as it is.
                if (result == null) {
                    return;
                }
                for (TicketHistory ticket : result.getTickets()) {
                    // A ticket with id 42 and message "Broken tap" becomes the row "#42 Broken
                    // tap". By default ArrayAdapter.add notifies the list, so each row appears
                    // without a separate refresh.
                    adapter.add("#" + ticket.getId() + " " + ticket.getMessage());
                }
            }
        });
        return view;
    }
}

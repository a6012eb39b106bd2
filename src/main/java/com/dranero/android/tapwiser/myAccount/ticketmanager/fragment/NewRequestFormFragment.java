/*
 * Shows a spinner of ticket categories and a message field, then sends the ticket. After onAttach
 * injects the services, onCreateView loads the enabled categories asynchronously into both the
 * list and the spinner's adapter. The send button checks its input, disables itself and submits.
 * SubmitCallback finishes the host activity with the ticket ID on success, or re-enables the
 * button and shows a toast otherwise.
 */
package com.dranero.android.tapwiser.myAccount.ticketmanager.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.myAccount.ticketform.model.TicketFormResultData;
import com.dranero.android.tapwiser.myAccount.ticketmanager.activity.TicketManagementFormActivity;
import com.dranero.android.tapwiser.myAccount.tickets.api.ApiMessageResponse;
import com.dranero.android.tapwiser.myAccount.tickets.api.TicketRequest;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.contracts.TicketDataSource;
import com.dranero.android.tapwiser.services.respones.TicketCategory;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The legacy new-ticket form: a category and a message, sent through the ticket data source.
 */
public class NewRequestFormFragment extends Fragment {

    /**
     * Both fields are filled by the app component in onAttach, before onCreateView uses them.
     */
    @Inject
    AnalyticsTattler analyticsTattler;
    @Inject
    TicketDataSource service;

    /**
     * Holds only the enabled categories, in the same order as the spinner's entries, so a spinner
     * position indexes straight into this list.
     */
    private final List<TicketCategory> categories = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        TapApplication.getAppComponent().injectNewRequestFormFragment(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_request_form, container, false);
        Spinner categorySpinner = view.findViewById(R.id.ticket_category);
        EditText messageField = view.findViewById(R.id.ticket_message);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item);
        categorySpinner.setAdapter(adapter);
        // Disabled categories are skipped in both lists, which keeps them aligned; the callback
        // returns Unit because it is a Kotlin function type.
        service.fetchTicketCategories(result -> {
            for (TicketCategory category : result) {
                if (category.getEnabled()) {
                    categories.add(category);
                    adapter.add(category.getDescription());
                }
            }
            return kotlin.Unit.INSTANCE;
        });
        view.findViewById(R.id.ticket_send).setOnClickListener(v -> {
            int position = categorySpinner.getSelectedItemPosition();
            String message = messageField.getText().toString().trim();
            // Nothing happens when no category is selected (-1, for example before categories
            // load) or the trimmed message is empty.
            if (position < 0 || message.isEmpty()) {
                return;
            }
            TicketCategory category = categories.get(position);
            // Disabled until the response so the ticket cannot be sent twice; a failure turns it
            // back on.
            v.setEnabled(false);
            service.submitTicket(new TicketRequest(category.getId(), category.getDescription(), message),
                    new SubmitCallback(v));
        });
        return view;
    }

    private class SubmitCallback extends ApiCallback<ApiMessageResponse> {
        private final View sendButton;

        SubmitCallback(View sendButton) {
            super(ApiMessageResponse.class);
            this.sendButton = sendButton;
        }

        @Override
        public void onTimeout() {
            // A timeout goes through the failure path with a null result: the button is re-enabled
            // and the error toast shows.
            onResponse(null, null, null, null);
        }

        @Override
        public void onResponse(ApiMessageResponse result, Throwable error, String message, ApiResponse response) {
            Activity activity = getActivity();
            // The fragment is no longer attached, so there is no activity to finish or to show a
            // toast in.
            if (activity == null) {
                return;
            }
            if (result != null && result.isSuccess()) {
                // The response's message is passed back as the ticket ID under the activity's
                // result key.
                Intent data = new Intent().putExtra(TicketManagementFormActivity.RESULT_DATA,
                        new TicketFormResultData(result.getMessage()));
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            } else {
                sendButton.setEnabled(true);
                Toast.makeText(activity, R.string.ticket_send_error, Toast.LENGTH_LONG).show();
            }
        }
    }
}

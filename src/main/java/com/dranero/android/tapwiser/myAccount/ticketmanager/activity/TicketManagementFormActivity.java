package com.dranero.android.tapwiser.myAccount.ticketmanager.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.myAccount.ticketmanager.fragment.NewRequestFormFragment;

/**
 * The legacy ticket form that My Account opens when the Zendesk support screen is off. It hands
 * back a TicketFormResultData under "new_ticket_request_form_result_data" once a ticket was sent.
 */
public class TicketManagementFormActivity extends AppCompatActivity {

    public static final String RESULT_DATA = "new_ticket_request_form_result_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_management_form);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ticket_container, new NewRequestFormFragment())
                    .commit();
        }
    }
}

/*
 * Truck delivery options: shows the selected delivery window's date and keeps the order's
 * purchase-order number in step with its text box. onCreate injects dependencies, and onCreateView
 * reads the order to prefill the number and then attaches a watcher that saves each edit.
 * onCreateView then fetches the delivery windows. The date is shown at once from what is stored
 * and again when the fetch replies. Other screens read getDeliveryDate and may call
 * givePoNumberFocus, and both work before the view exists.
 */
package com.dranero.android.tapwiser.mytruck.deliveryOptions;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.services.accounts.AccountService2;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The truck's delivery options: the date of the delivery window selected for the order and the
 * purchase-order number, which is stored on the order as it is typed. It fetches the account's
 * delivery windows, which the delivery date screen lists.
 */
public class DeliveryOptionsFragment extends Fragment {

    /**
     * userHandler and localDatabaseHelper together give the selected window; truckDriver reads the
     * current order; accountService fetches the windows. All four are used from onCreateView on,
     * so they must be set by then.
     */
    NetschedulerHandler userHandler;
    TruckOrderHandler truckDriver;
    ItemRepository localDatabaseHelper;
    AccountService2 accountService;

    private TextView deliveryDateText;
    private EditText poNumberInput;
    /**
     * The shown date as formatted text, or null when no window or no date is selected. Only
     * showSelectedDeliveryDate writes it.
     */
    private String deliveryDate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the handlers are in place before onCreateView reads the order.
        TapApplication.getAppComponent().injectDeliveryOptionsFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_delivery_options, container, false);
        deliveryDateText = root.findViewById(R.id.deliveryDateText);
        poNumberInput = root.findViewById(R.id.poNumberInput);
        // Each read and each save opens its own DataSession.
        DataSession session = new DataSession();
        Order order = truckDriver.getOrder(session);
        // The prefill happens before the watcher is attached, so setting the text does not trigger
        // a save of the value just read.
        if (order != null && order.getPoNumber() != null) {
            poNumberInput.setText(order.getPoNumber());
        }
        poNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Saves on every keystroke: typing "123" writes "1", then "12", then "123".
                savePoNumber(s.toString());
            }
        });
        fetchDeliveryWindows();
        return root;
    }

    private void savePoNumber(String poNumber) {
        DataSession session = new DataSession();
        Order order = truckDriver.getOrder(session);
        // With no order the typed text is not stored anywhere.
        if (order == null) {
            return;
        }
        // Starts a transaction only if the session has none open, then commits the new number.
        session.beginTransactionIfNeeded();
        order.setPoNumber(poNumber);
        session.commitTransaction();
    }

    /**
     * Fetches the selected account's delivery windows (stored for the delivery date screen), then
     * shows the date of the window selected for the account; without one the date stays empty.
     */
    public void fetchDeliveryWindows() {
        DataSession session = new DataSession();
        // The windows are fetched for the customer id currently selected in the session.
        accountService.fetchDeliveryWindows(session, NetschedulerHandler.getSelectedCustId(session), new ApiCallback<ArrayList<DeliveryWindow>>() {
            @Override
            public void onResponse(ArrayList<DeliveryWindow> windows, Throwable error, String message, ApiResponse response) {
                // Runs whatever the reply is, including errors, so the date always reflects what
                // is stored after the fetch.
                showSelectedDeliveryDate();
            }
        });
        // Shows the stored selection straight away, without waiting for the network reply.
        showSelectedDeliveryDate();
    }

    private void showSelectedDeliveryDate() {
        DeliveryWindow window = userHandler.getSelectedDeliveryWindow(localDatabaseHelper);
        // Locale.US keeps the digits and the pattern independent of the device language, so the
        // result always has the form yyyy-MM-dd.
        deliveryDate = window == null || window.getDate() == null ? null
                : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(window.getDate());
        // The view is null before onCreateView, because fetchDeliveryWindows is public and can run
        // earlier. In that case only the field is updated.
        if (deliveryDateText != null) {
            deliveryDateText.setText(deliveryDate == null ? "" : deliveryDate);
        }
    }

    /** The selected delivery date as "yyyy-MM-dd", or null when none is selected. */
    @Nullable
    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void givePoNumberFocus() {
        // Does nothing before the view has been created.
        if (poNumberInput != null) {
            poNumberInput.requestFocus();
        }
    }
}

/*
 * Shows the expected delivery date of the selected delivery window in a text view, but only when
 * that window's date is after the current time. obtainNextDeliveryDate first checks that the
 * session has a selected account, and logs a wtf-level error with an exception if it does not.
 * Otherwise it loads the window with no view, so only the handler lookup runs. Callers with a view
 * call loadDeliveryDate directly. Nothing is hidden when the date is in the past, so the text view
 * keeps its previous state.
 */
package com.dranero.android.tapwiser.mytruck;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.util.DateUtils;

import java.util.Date;

public class NextDeliveryDateObtainer {
    private final NetschedulerHandler userHandler;

    public NextDeliveryDateObtainer(NetschedulerHandler userHandler) {
        this.userHandler = userHandler;
    }

    private boolean isWindowInFuture(@Nullable DeliveryWindow window) {
        // A missing window counts as not in the future, so nothing is displayed.
        if (window == null) return false;

        return window.getDate().after(new Date());
    }

    private void showDeliveryDate(@Nullable DeliveryDateView deliveryDateView, Date date) {
        // A null view makes this a no-op, which is the path obtainNextDeliveryDate always takes.
        if (deliveryDateView == null) return;

        deliveryDateView.getTextView().setVisibility(View.VISIBLE);
        String message = ResourceStrings.getStringWithParam(R.string.productOrdering_expectedDeliveryDateMessage, DateUtils.formatDate(date));
        deliveryDateView.getTextView().setText(message);
    }

    public void obtainNextDeliveryDate(DataSession session, ItemRepository itemRepository) {
        if (BaseUserHandler.getSelectedAccount(session) == null) {
            Exception exception = new Exception("We should not be calling this if there is not a valid current account." +
                                                        "This is probably a bug and should be looked into.");
            SDKLogs.instance.wtfWithTag("NextDeliveryDateObtainer", exception, exception.getMessage());
        } else {
            loadDeliveryDate(itemRepository, null);
        }
    }

    public void loadDeliveryDate(ItemRepository itemRepository, @Nullable DeliveryDateView deliveryDateView) {
        DeliveryWindow deliveryWindow = userHandler.getSelectedDeliveryWindow(itemRepository);
        if (isWindowInFuture(deliveryWindow)) {
            showDeliveryDate(deliveryDateView, deliveryWindow.getDate());
        }
    }

    public interface DeliveryDateView {
        TextView getTextView();
    }
}

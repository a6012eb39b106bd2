/*
 * Adapter that shows an order's checkout message texts, one row each. setOrder rebuilds the list
 * from the order's messages and refreshes every row, so it has to be called again after each
 * pricing. CheckoutMessageViewHolder creates and binds the rows.
 */
package com.dranero.android.tapwiser.mytruck.checkoutMessages;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.model.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * The checkout messages of the truck's last pricing, one row each; the stock warnings are left to
 * the truck's stock list.
 */
public class CheckoutMessageState extends RecyclerView.Adapter<CheckoutMessageViewHolder> {

    /**
     * Only the message text is kept, so rows carry neither the type nor the subtype.
     */
    private final List<String> messages = new ArrayList<>();

    public void setOrder(Order order) {
        messages.clear();
        for (CheckoutMessage message : order.getCheckoutMessages()) {
            // A message is dropped only when it is both an inventory subtype and a warning type.
            // An inventory error or a warning of another subtype still gets a row.
            if (!(message.isInventory() && message.isWarning())) {
                messages.add(message.getMessage());
            }
        }
        // The whole list was replaced, so every row is refreshed rather than single positions.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CheckoutMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CheckoutMessageViewHolder.Companion.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckoutMessageViewHolder holder, int position) {
        holder.bindMessage(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}

/*
 * Shows a list of delivery windows that it keeps as given. Each bind writes one window's label and
 * fee, then asks the scheduler handler for the selected window in the repository to decide the
 * row's mark. A tap reports the window to the callbacks and rebinds every row, so the marks are
 * recomputed from whatever selection is then stored rather than from state kept here.
 */
package com.dranero.android.tapwiser.deliveryWindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

import java.util.List;

/**
 * The delivery windows of the selected day, one row each with its time span and fee; the window
 * in use is marked, and a tap selects another.
 */
public class DeliveryWindowAdapter extends RecyclerView.Adapter<DeliveryWindowAdapter.WindowHolder> {

    private final ItemRepository itemRepository;
    private final DeliveryWindowCallbacks callbacks;
    private final List<DeliveryWindow> windows;
    private final DecimalFormatter decimalFormatter;
    private final NetschedulerHandler userHandler;

    public DeliveryWindowAdapter(ItemRepository itemRepository, DeliveryWindowCallbacks callbacks,
                                 List<DeliveryWindow> windows, DecimalFormatter decimalFormatter,
                                 NetschedulerHandler userHandler) {
        this.itemRepository = itemRepository;
        this.callbacks = callbacks;
        this.windows = windows;
        this.decimalFormatter = decimalFormatter;
        this.userHandler = userHandler;
    }

    @NonNull
    @Override
    public WindowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WindowHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.delivery_window_cell_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WindowHolder holder, int position) {
        DeliveryWindow window = windows.get(position);
        // displayTime chooses between the valid start and end times joined by " - " and the day
        // label.
        holder.time.setText(window.displayTime()
                ? window.getValidStartTime() + " - " + window.getValidEndTime()
                : window.getDisplayDay());
        // A cost of zero or less leaves the fee empty instead of showing an amount.
        holder.fee.setText(window.getCost() > 0 ? DecimalFormatter.format(window.getCost()) : "");
        // The selection is looked up on every bind, once per row.
        DeliveryWindow selected = userHandler.getSelectedDeliveryWindow(itemRepository);
        // A row is marked only when both ids exist and are equal; a window with a null id is never
        // marked.
        holder.itemView.setSelected(selected != null && window.getDeliveryWindowID() != null
                && window.getDeliveryWindowID().equals(selected.getDeliveryWindowID()));
        holder.itemView.setOnClickListener(v -> {
            callbacks.deliveryWindowSelected(window);
            // Every row is rebound, since both the previously marked row and the tapped one may
            // change their mark.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return windows.size();
    }

    /**
     * Finds the row's two text views once, when the row is inflated.
     */
    static class WindowHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView fee;

        WindowHolder(View view) {
            super(view);
            time = view.findViewById(R.id.deliveryWindowTime);
            fee = view.findViewById(R.id.deliveryWindowFee);
        }
    }
}

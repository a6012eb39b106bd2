/*
 * Displays a prebuilt list of empties rows. Every row uses the same layout, with a title and a
 * detail text, and binding picks the content by the row's view type: 0 is the header, 1 is a group
 * and any other value is the footer. The list is used as given, so the caller builds the header,
 * group and footer rows in display order.
 */
package com.dranero.android.tapwiser.mytruck.empties;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Empty;

import java.util.List;

/**
 * The truck's empties for collection: a header, one row per empties group (its balance, the part
 * that has expired, the minimum to return and the quantity in this order) and a footer with the
 * extra amount charged.
 */
public class EmptiesAdapter extends RecyclerView.Adapter<EmptiesAdapter.RowHolder> {

    /**
     * The caller's list reference is kept, so later changes to it show only after the caller
     * notifies this adapter.
     */
    private final List<TruckEmptiesRow> rows;

    public EmptiesAdapter(List<TruckEmptiesRow> rows, Empty empty, TruckOrderHandler truckDriver, LocalDatabase localDatabase) {
        this.rows = rows;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's type is passed on. Every type inflates the same layout, so the type mainly
        // keeps recycled holders separate per kind.
        return rows.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A single row layout serves the header, the group and the footer rows.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.truck_empties_row, parent, false);
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        TruckEmptiesRow row = rows.get(position);
        switch (row.getViewType()) {
            case 0:
                holder.title.setText(ResourceStrings.getString(R.string.myTruck_emptiesTitle));
                // A recycled holder may still carry a group's detail text, so the header clears
                // it.
                holder.detail.setText("");
                break;
            case 1:
                holder.title.setText(row.getName());
                // The arguments go in the order balance, expired, minimum and quantity, which must
                // match the placeholders of the string resource.
                holder.detail.setText(holder.itemView.getContext().getString(R.string.myTruck_emptiesGroupDetail,
                        row.getBalance(), row.getExpiredAmount(), row.getMinimumRequired(), row.getQuantity()));
                break;
            // Any type other than 0 or 1 is bound as the footer.
            default:
                holder.title.setText(ResourceStrings.getString(R.string.myTruck_emptiesExtraAmount));
                holder.detail.setText(String.valueOf(row.getExtraAmount()));
                break;
        }
    }

    /**
     * Looks up the two text views once per holder so that binding does not search the view tree
     * again.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.emptiesRowTitle);
            detail = view.findViewById(R.id.emptiesRowDetail);
        }
    }
}

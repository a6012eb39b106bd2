/*
 * Builds the recycler list for one period's breakdown: position 0 is the header and each later
 * position is one item. The constructor fixes the item IDs in the period's quantity-map order and
 * looks up their catalog entries once. Each row then reads its ID, its item and its figures by the
 * same index.
 */
package com.dranero.android.tapwiser.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.analytics.model.OrderAnalyticsObject;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * One period's breakdown: a header with its order count and total, then a row for each item
 * ordered in it (its name from the catalog, else its ID, with the quantity and the cost).
 */
public class OrderBreakdownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only position 0 uses the header type; every other position is an item row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final OrderAnalyticsObject period;
    private final List<String> itemIds;
    private final List<Item> items;
    private final ItemHelper itemHelper;
    private final DecimalFormatter decimalFormatter;

    public OrderBreakdownAdapter(OrderAnalyticsObject period, ItemHelper itemHelper, LocalDatabase database,
            LocalDatabaseHelper databaseHelper, DecimalFormatter decimalFormatter) {
        this.period = period;
        this.itemHelper = itemHelper;
        this.decimalFormatter = decimalFormatter;
        // Copies the quantity map's keys so rows keep stable indices. buildPeriods fills
        // itemQuantities and itemCosts for the same IDs, so both lookups by ID find a value.
        this.itemIds = new ArrayList<>(period.itemQuantities.keySet());
        // onBindViewHolder reads this list at the same index as itemIds and shows the raw ID when
        // an entry is null.
        this.items = itemHelper.getItemsById(database, databaseHelper, itemIds);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One row per item plus the header, so a period with no items still shows the header alone
        // (a count of 1).
        return itemIds.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.order_breakdown_header_layout : R.layout.order_breakdown_add_cell_layout;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // The holder is an empty subclass because binding finds each TextView by id on the row
        // itself.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (position == 0) {
            ((TextView) view.findViewById(R.id.periodStats)).setText(String.format(view.getContext().getString(R.string.periodStats),
                    period.orderCount, decimalFormatter.format(period.totalCost)));
            return;
        }
        // Position 1 is the first item, so both lists are read one below the position.
        String itemId = itemIds.get(position - 1);
        Item item = items.get(position - 1);
        ((TextView) view.findViewById(R.id.breakdownItemName)).setText(item == null ? itemId : itemHelper.getDisplayName(item));
        ((TextView) view.findViewById(R.id.breakdownItemQuantity)).setText(decimalFormatter.formatNumber(period.itemQuantities.get(itemId)));
        ((TextView) view.findViewById(R.id.breakdownItemCost)).setText(decimalFormatter.format(period.itemCosts.get(itemId)));
    }
}

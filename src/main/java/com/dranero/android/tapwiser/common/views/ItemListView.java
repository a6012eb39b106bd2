package com.dranero.android.tapwiser.common.views;

import com.dranero.android.tapwiser.model.Item;

import java.util.List;

/**
 * The product lists' listener contracts: what a list tells its screen when rows are bound,
 * tapped, re-counted or replaced, and what a row asks of its list.
 */
public class ItemListView {

    /**
     * Told of the rows of a filtered list (the deals' discount rows among them).
     */
    public interface FilterListener {
        void onItemBound(boolean firstTimeOpen, Item item, Object holder);

        void onItemSelected(boolean tap, int position, Item item);

        void setItems(List newItems);
    }

    /**
     * Told when a row's quantity goes up or down.
     */
    public interface SortListener {
        void onItemIncreased(Item item, int index, int size, int total);

        void onItemDecreased(Item item, int position, int size, int total);
    }

    /**
     * What a row asks of its list: open an item's details, drop a row.
     */
    public interface ItemDisplayListener {
        void displayByItem(Item item);

        void onPositionRemoved(int position);
    }

    /**
     * What a row asks of its list for its details: the item at its position.
     */
    public interface DetailsCallback {
        Item getItem(int index);
    }
}

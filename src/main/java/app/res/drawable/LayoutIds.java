package app.res.drawable;

import com.dranero.android.tapwiser.beesEcuador.R;

/**
 * The order history's layouts, by the names its adapters use.
 */
public final class LayoutIds {
    public static final int order_history_item_cell_layout = R.layout.order_history_item_cell_layout;
    public static final int order_history_combo_cell_layout = R.layout.order_history_combo_cell_layout;

    private LayoutIds() {
    }
}

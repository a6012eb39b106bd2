/*
 * Screen side of the free-goods flow: the presenter builds the list, replaces single rows by
 * position as quantities change, enables or disables continuing, reports picks to Segment and
 * finally passes the order on to delivery-date selection.
 */
package com.dranero.android.tapwiser.freegoodsselection;

import com.dranero.android.tapwiser.model.Order;

import java.util.List;
import java.util.Map;

/**
 * What the free-goods presenter asks of its screen.
 */
public interface FreeGoodsSelectionView {

    void setupList(List<FreeGoodSelectionRow> rows, boolean redesignEnabled, List<Map<String, Object>> analyticsParams);

    void updateRow(int position, FreeGoodSelectionRow row);

    void openDeliveryDateScreen(Order order);

    void segmentFreeGoodsProductEdited(String sku, String source, int quantity, int previousQuantity);

    void segmentProductAdded(String sku, int quantity, boolean isOptional, String expirationDate);

    void toggleButton(boolean enabled);
}

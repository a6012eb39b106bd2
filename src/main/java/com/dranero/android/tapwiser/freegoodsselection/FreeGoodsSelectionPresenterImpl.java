/*
 * Builds and manages the free-goods selection rows for the current order. start reads the order's
 * free-good selections and lays out a flat list with, for each selection, a header row, its
 * product rows and possibly a footer. That same list is handed to the view. Each quantity edit
 * clamps against the header's remaining count, updates both rows, and tracks a counter that
 * enables the continue button at zero. onContinue reports each pick to analytics, stores the picks
 * on the order and opens the delivery date screen.
 */
package com.dranero.android.tapwiser.freegoodsselection;

import androidx.annotation.NonNull;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.FreeGoodSelection;
import com.dranero.android.tapwiser.model.FreeGoodSelectionPicked;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.RealmString;
import com.dranero.android.tapwiser.model.dao.ItemDAO;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeGoodsSelectionPresenterImpl implements FreeGoodsSelectionPresenter {

    private final FreeGoodsSelectionView view;
    private final LocalDatabase realm;
    private final TruckOrderHandler orderHandler;
    private final DecimalFormatter priceHelper;
    /**
     * Kept from start so that sendSegments can look up each pick's selection by deal id.
     */
    private RealmList<FreeGoodSelection> freeGoodSelections;
    private Order order;
    /**
     * The header, product and footer rows in display order. The adapter shares this list, and
     * product rows keep the index of their header.
     */
    private List<FreeGoodSelectionRow> items;
    private List<Map<String, Object>> analyticsParams = new ArrayList<>();
    /**
     * Sum of max quantities of selections for which isOptional is true, minus quantities picked in
     * them. The continue button is enabled only while this is 0.
     */
    private int mandatoryQuantity = 0;
    private boolean redesignEnabled;

    public FreeGoodsSelectionPresenterImpl(FreeGoodsSelectionView view, LocalDatabase realm, TruckOrderHandler orderHandler, DecimalFormatter priceHelper) {
        this.view = view;
        this.realm = realm;
        this.orderHandler = orderHandler;
        this.priceHelper = priceHelper;
    }

    @Override
    public void start() {
        redesignEnabled = TruckConfigs.isFreeGoodSelectionRedesignEnabled();
        order = orderHandler.getOrder(realm);
        freeGoodSelections = order.getPricing().getFreeGoodsSelection();
        items = new ArrayList<>();

        for (FreeGoodSelection freeGoodSelection : freeGoodSelections) {
            // items.size() is where the header will land. For example, a first selection with two
            // SKUs has its header at 0 and items 1 and 2 pointing to 0. Its footer, if added, is
            // at 3.
            List<FreeGoodItemRow> goodSelectionItems = buildItems(freeGoodSelection, items.size());
            if (goodSelectionItems.isEmpty()) {
                // A selection without resolvable SKUs gets no rows; the later ones still do.
                continue;
            }
            items.add(buildHeaderRow(freeGoodSelection));
            items.addAll(goodSelectionItems);
            // A footer with the expiration date is added only when isOptional is false. Otherwise
            // the selection's max quantity is added to the counter.
            if (!isOptional(freeGoodSelection.getType())) {
                items.add(new FreeGoodFooterRow(freeGoodSelection.getExpirationDate()));
            } else {
                mandatoryQuantity += freeGoodSelection.getMaxQuantity();
            }
        }
    }

    @Override
    public void showFreeGoods() {
        view.setupList(items, redesignEnabled, analyticsParams);
        view.toggleButton(mandatoryQuantity == 0);
    }

    @Override
    public void onContinue() {
        sendSegments();
        // The picks are collected again here, after sendSegments has already collected and
        // reported them.
        orderHandler.setFreeGoodSelections(realm, order, collectPicked());
        view.openDeliveryDateScreen(order);
    }

    @Override
    public void onFreeGoodSelected(int position, int newQuantity) {
        FreeGoodItemRow item = (FreeGoodItemRow) items.get(position);
        // Repeated reports of the same value, such as focus loss after an editor action, stop
        // here.
        if (newQuantity == item.getSelectedQuantity()) {
            return;
        }
        int headerPosition = ((FreeGoodItemRow) items.get(position)).getHeaderPosition();
        FreeGoodHeaderRow header = (FreeGoodHeaderRow) items.get(headerPosition);
        int previousSelectedQuantity = item.getSelectedQuantity();
        int quantityDelta = newQuantity - item.getSelectedQuantity();
        // Only increases are capped. For example, remaining 2, selected 1 and new 5 gives a delta
        // of 4, capped to 2, so selected becomes 3 and remaining 0. Lowering 3 to 0 gives a delta
        // of -3, which returns 3 to remaining.
        if (header.getRemainingQuantity() < quantityDelta) {
            quantityDelta = header.getRemainingQuantity();
        }
        consumeQuantity(headerPosition, header, quantityDelta);
        item.setSelectedQuantity(item.getSelectedQuantity() + quantityDelta);
        // The rebind rewrites the field with the capped quantity, not the typed one.
        view.updateRow(position, item);
        view.segmentFreeGoodsProductEdited(item.getSku(), "Free Form", item.getSelectedQuantity(), previousSelectedQuantity);
        // The same delta adjusts the counter, so lowering a pick raises it again and can disable
        // the button.
        if (isOptional(header.getType())) {
            mandatoryQuantity -= quantityDelta;
        }
        view.toggleButton(mandatoryQuantity == 0);
    }

    private void consumeQuantity(int headerPosition, FreeGoodHeaderRow headerRow, int quantity) {
        // A negative quantity returns units to the header.
        headerRow.setRemainingQuantity(headerRow.getRemainingQuantity() - quantity);
        view.updateRow(headerPosition, headerRow);
    }

    @NonNull
    private List<FreeGoodSelectionPicked> collectPicked() {
        List<FreeGoodSelectionPicked> picked = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof FreeGoodItemRow) {
                FreeGoodItemRow item = (FreeGoodItemRow) items.get(i);
                int headerPosition = item.getHeaderPosition();
                FreeGoodHeaderRow header = (FreeGoodHeaderRow) items.get(headerPosition);
                if (item.getSelectedQuantity() > 0) {
                    picked.add(new FreeGoodSelectionPicked(header.getDealId(), header.getPricingReason(), item.getSku(), item.getSelectedQuantity()));
                }
            }
        }
        return picked;
    }

    private FreeGoodSelectionRow buildHeaderRow(FreeGoodSelection freeGoodSelection) {
        return new FreeGoodHeaderRow(freeGoodSelection.getDealId(), freeGoodSelection.getPricingReason(), freeGoodSelection.getMaxQuantity(), freeGoodSelection.getType());
    }

    private List<FreeGoodItemRow> buildItems(FreeGoodSelection freeGoodSelection, int headerPosition) {
        List<FreeGoodItemRow> freeGoodItems = new ArrayList<>();
        // A SKU whose lookup or field access throws is logged and skipped. It gets no row and no
        // analytics entry.
        for (RealmString rString : freeGoodSelection.getSkus()) {
            try {
                Item item = ItemDAO.find(realm, rString.getVal());
                // The price text is the formatted value 0, and the unit price is shown struck
                // through. Every row starts with nothing selected.
                freeGoodItems.add(new FreeGoodItemRow(rString.getVal(), item.getImageURL(), item.getDescription(), formatPrice(0), formatPrice(item.getPrice().getUnitPrice()), headerPosition, 0));
                analyticsParams.add(buildParams(freeGoodSelection, rString.getVal()));
            } catch (Exception e) {
                SDKLogs.INSTANCE.error("FreeGoodsSelectionPresenter", e.getMessage(), e);
            }
        }
        return freeGoodItems;
    }

    private String formatPrice(float price) {
        return priceHelper.format(price);
    }

    private boolean isOptional(String type) {
        // True whenever the redesign is off, whatever the type. With it on, only
        // "PARTIAL_FREE_GOOD" gives false.
        return !redesignEnabled || !"PARTIAL_FREE_GOOD".equals(type);
    }

    private Map<String, Object> buildParams(FreeGoodSelection freeGoodSelection, String sku) {
        Map<String, Object> trackParams = new HashMap<>();
        trackParams.put("sku", sku);
        trackParams.put("max_quantity", freeGoodSelection.getMaxQuantity());
        trackParams.put("mandatory", isOptional(freeGoodSelection.getType()));
        // An empty or missing expiration date is stored as null.
        trackParams.put("expiration_date", StringUtils2.isNotEmpty(freeGoodSelection.getExpirationDate()) ? freeGoodSelection.getExpirationDate() : null);

        return trackParams;
    }

    private void sendSegments() {
        // Sends one analytics event per pick, using the pick's selection for the type and
        // expiration date.
        List<FreeGoodSelectionPicked> picked = collectPicked();
        for (FreeGoodSelectionPicked pick : picked) {
            FreeGoodSelection freeGoodSelection = findSelection(pick);
            String expiryDate = StringUtils2.isNotEmpty(freeGoodSelection.getExpirationDate()) ? freeGoodSelection.getExpirationDate() : null;

            view.segmentProductAdded(pick.getSku(), pick.getQuantity(), isOptional(freeGoodSelection.getType()), expiryDate);
        }
    }

    private FreeGoodSelection findSelection(FreeGoodSelectionPicked pick) {
        // Returns the first selection with a matching deal id, or null if none matches.
        for (FreeGoodSelection freeGoodSelection : freeGoodSelections) {
            if (freeGoodSelection.getDealId().equals(pick.getDealId())) {
                return freeGoodSelection;
            }
        }
        return null;
    }
}

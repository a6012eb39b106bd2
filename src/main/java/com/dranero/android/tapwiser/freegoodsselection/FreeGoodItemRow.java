/*
 * Row model for one pickable SKU: the display texts and the header link are fixed at construction,
 * and only the picked quantity changes afterwards, so one object can be updated and redrawn in
 * place.
 */
package com.dranero.android.tapwiser.freegoodsselection;

/**
 * One SKU the user may pick of a selection: its free price beside its struck-through unit price,
 * the position of its selection's header and the quantity picked.
 */
public class FreeGoodItemRow implements FreeGoodSelectionRow {

    private final String sku;
    private final String imageUrl;
    private final String name;
    private final String price;
    private final String unitPriceText;
    /**
     * Index in the row list of this SKU's FreeGoodHeaderRow; being a plain position, it stays
     * correct only while no rows are inserted or removed before that header.
     */
    private final int headerPosition;
    private int selectedQuantity;

    /**
     * The starting pick is taken as given: nothing here bounds it, so keeping picks within the
     * header's maximum is up to the caller.
     */
    public FreeGoodItemRow(String sku, String imageUrl, String name, String price, String unitPriceText,
                           int headerPosition, int selectedQuantity) {
        this.sku = sku;
        this.imageUrl = imageUrl;
        this.name = name;
        this.price = price;
        this.unitPriceText = unitPriceText;
        this.headerPosition = headerPosition;
        this.selectedQuantity = selectedQuantity;
    }

    public String getSku() {
        return sku;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getUnitPriceText() {
        return unitPriceText;
    }

    public int getHeaderPosition() {
        return headerPosition;
    }

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    public void setSelectedQuantity(int selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }
}

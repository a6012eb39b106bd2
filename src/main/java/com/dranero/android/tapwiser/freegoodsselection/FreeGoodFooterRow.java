package com.dranero.android.tapwiser.freegoodsselection;

/**
 * The footer of a mandatory selection, with the date its free goods expire.
 */
public class FreeGoodFooterRow implements FreeGoodSelectionRow {

    private final String expirationDate;

    public FreeGoodFooterRow(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }
}

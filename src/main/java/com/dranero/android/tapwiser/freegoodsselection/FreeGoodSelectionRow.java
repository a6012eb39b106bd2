package com.dranero.android.tapwiser.freegoodsselection;

/**
 * One row of the free-goods list: a selection's header, one of its SKUs, or its footer.
 */
public interface FreeGoodSelectionRow {
}

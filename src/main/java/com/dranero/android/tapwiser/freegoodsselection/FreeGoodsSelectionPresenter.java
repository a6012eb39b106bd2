package com.dranero.android.tapwiser.freegoodsselection;

/**
 * The free-goods screen's presenter: builds the rows from the truck's pricing, shows them, takes
 * the quantities picked and saves them before the delivery date is chosen.
 */
public interface FreeGoodsSelectionPresenter {

    void start();

    void showFreeGoods();

    void onContinue();

    void onFreeGoodSelected(int position, int newQuantity);
}

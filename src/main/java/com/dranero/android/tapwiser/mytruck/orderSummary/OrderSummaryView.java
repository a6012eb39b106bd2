package com.dranero.android.tapwiser.mytruck.orderSummary;

/**
 * Logic to operate with OrderSummaryFragment.
 */

public interface OrderSummaryView {

    /**
     * Displays the tax amount.
     */
    void displayTaxAmount(String taxAmount);

    /**
     * Display the delivery fee.
     */
    void displayDeliveryFee(String deliveryFee);

    /**
     * Display the total of the order.
     */
    void displayTotal(String orderTotal);

    /**
     * Display how much the customer saved.
     */
    void displayYouSaved(String amountSaved, boolean visible);

    /**
     * Display free goods number.
     */
    void displayNumberOfFreeGoods(int noFreeGoods);

    /**
     * Display quebec taxes.
     */
    void displayQuebecTaxAmount(String quebecTax, boolean visible);

    /**
     * Display modelorama amount.
     */
    void displayModelorama(String modelorama, boolean visible);

    /**
     * Display loan deduction amount.
     */
    void displayLoanDeductionAmount(String loanDeduction, boolean visible);

    /**
     * Display charge amount.
     */
    void displayChargeAmount(String chargeAmount, boolean visible);

    /**
     * Changes the color for the text "You saved: ".
     */
    void changeYouSavedTextColor(int color);

    /**
     * Display the deposit amount.
     */
    void showDepositAmount(String depositAmount);

    /**
     * Hides the deposit amount.
     */
    void hideDepositAmount();

}

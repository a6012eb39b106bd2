/*
 * Turns the values of a Pricing object into currency strings and pushes them to an
 * OrderSummaryView. The view is held as an Optional: detachView, or attaching null, makes the
 * public methods do nothing. The private show helpers call view.get() without checking, so they
 * are reached only from showPricing after its presence check.
 */
package com.dranero.android.tapwiser.mytruck.orderSummary;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;
import com.fernandocejas.arrow.optional.Optional;

public class OrderSummaryPresenterImpl implements OrderSummaryPresenter {

    /**
     * A single shared formatter supplies the currency format for every amount shown.
     */
    private final DecimalFormatter formatter = DecimalFormatter.getInstance();

    /**
     * Absent after detachView, or when the constructor or attachView receives null.
     */
    private Optional<OrderSummaryView> view;

    public OrderSummaryPresenterImpl(OrderSummaryView view) {
        attachView(view);
    }

    @Override
    public void detachView() {
        this.view = Optional.absent();
    }

    @Override
    public void attachView(OrderSummaryView view) {
        this.view = Optional.fromNullable(view);
    }

    @Override
    public void showPricing(Pricing pricing, DeliveryWindow deliveryWindow) {
        // Nothing happens without an attached view or with a null pricing.
        if (view.isPresent() && pricing != null) {
            // display totals
            OrderSummaryPresenterImpl.this.showTotal(pricing.getCost());
            OrderSummaryPresenterImpl.this.showYouSaved(pricing);
            OrderSummaryPresenterImpl.this.showFreeGoods(pricing);
            OrderSummaryPresenterImpl.this.showQuebecTax(pricing.getQuebecTaxAmount());
            OrderSummaryPresenterImpl.this.showLoanDeduction(pricing.getLoanDeduction());
            OrderSummaryPresenterImpl.this.showModelorama(pricing.getModelorama());
            OrderSummaryPresenterImpl.this.showChargeAmount(pricing.getChargeAmount());
            OrderSummaryPresenterImpl.this.showTaxAmount(pricing.getTaxAmount());

            // An exact 0 shows an empty delivery fee; any other value, for example 4.5, is shown
            // formatted as currency.
            final double deliveryFeeRaw = pricing.getSummaryDeliveryCost();
            if (deliveryFeeRaw == 0) {
                view.get().displayDeliveryFee("");
            } else {
                view.get().displayDeliveryFee(formatter.formatCurrency(deliveryFeeRaw));
            }
        }
    }

    @Override
    public void showDeposit(float depositAmount) {
        if (!view.isPresent())
            return;

        // Only a positive deposit is shown; zero or a negative amount hides the deposit.
        if (depositAmount > 0) {
            view.get().showDepositAmount(formatter.formatCurrency(depositAmount));
        } else {
            view.get().hideDepositAmount();
        }
    }

    /**
     * The amount is always formatted, but the visible flag is true only when it is positive; the
     * loan deduction, modelorama and Quebec tax helpers follow the same rule.
     */
    private void showChargeAmount(double chargeAmount) {
        this.view.get().displayChargeAmount(formatter.formatCurrency(chargeAmount), chargeAmount > 0);
    }

    private void showFreeGoods(Pricing pricing) {
        int freeGoodsApplied = pricing.getFreeGoodsApplied();
        this.view.get().displayNumberOfFreeGoods(freeGoodsApplied);
    }

    private void showLoanDeduction(double loanDeductionRaw) {
        this.view.get().displayLoanDeductionAmount(formatter.formatCurrency(loanDeductionRaw), loanDeductionRaw > 0);
    }

    private void showModelorama(double modelorama) {
        this.view.get().displayModelorama(formatter.formatCurrency(modelorama), modelorama > 0);
    }

    private void showQuebecTax(double quebecTaxRaw) {
        this.view.get().displayQuebecTaxAmount(formatter.formatCurrency(quebecTaxRaw), quebecTaxRaw > 0);
    }

    private void showTaxAmount(double taxAmountRaw) {
        // amounts up to 0.01 are shown as empty
        this.view.get().displayTaxAmount(taxAmountRaw > 0.01 ? formatter.formatCurrency(taxAmountRaw) : "");
    }

    /**
     * A positive discount is shown in money green; a discount of 0 or less sets visible to false
     * and uses grey.
     */
    private void showYouSaved(Pricing pricing) {
        double discountAmountRaw = pricing.getDiscountAmount();

        this.view.get().displayYouSaved(formatter.formatCurrency(discountAmountRaw), discountAmountRaw > 0);
        if (pricing.getDiscountAmount() > 0) {
            view.get().changeYouSavedTextColor(R.color.money_green);
        } else {
            view.get().changeYouSavedTextColor(R.color.grey01);
        }
    }

    /**
     * The total is shown even when it is 0.
     */
    private void showTotal(double totalRaw) {
        this.view.get().displayTotal(formatter.formatCurrency(totalRaw));
    }
}

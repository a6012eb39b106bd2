package com.dranero.android.tapwiser.model;

import com.dranero.android.tapwiser.mytruck.checkoutMessages.CheckoutMessage;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * An order's priced content as the pricing service returns it: lines, combos, amounts and empties.
 */
public class Pricing extends RealmObject {

    private RealmList<OrderItem> orderItems;
    private RealmList<Combo> orderCombos;
    private RealmList<OrderItem> unavailableItems;
    private RealmList<OrderItem> historicalOrderItems;
    private RealmList<CheckoutMessage> checkoutMessages;
    private RealmList<RealmString> allowPaymentMethodMessages;
    private boolean allowPaymentMethod;
    private Empty empty;
    private int emptiesQuantity;
    private int emptiesAdditionalQuantity;
    private double cost;
    private Double deliveryCost;
    private Double interestAmount;
    private double grossSalesAmount;
    private double taxAmount;
    private double chargeAmount;
    private double depositAmount;
    private double consignmentAmount;
    private double discountAmount;
    private double quebecTaxAmount;

    public RealmList<OrderItem> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(RealmList<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public RealmList<Combo> getOrderCombos() {
        return orderCombos;
    }

    public void setOrderCombos(RealmList<Combo> orderCombos) {
        this.orderCombos = orderCombos;
    }

    public RealmList<OrderItem> getUnavailableItems() {
        return unavailableItems;
    }

    public void setUnavailableItems(RealmList<OrderItem> unavailableItems) {
        this.unavailableItems = unavailableItems;
    }

    public RealmList<OrderItem> getHistoricalOrderItems() {
        return historicalOrderItems;
    }

    public void setHistoricalOrderItems(RealmList<OrderItem> historicalOrderItems) {
        this.historicalOrderItems = historicalOrderItems;
    }

    public RealmList<CheckoutMessage> getCheckoutMessages() {
        return checkoutMessages;
    }

    public void setCheckoutMessages(RealmList<CheckoutMessage> checkoutMessages) {
        this.checkoutMessages = checkoutMessages;
    }

    public RealmList<RealmString> getAllowPaymentMethodMessages() {
        return allowPaymentMethodMessages;
    }

    public void setAllowPaymentMethodMessages(RealmList<RealmString> allowPaymentMethodMessages) {
        this.allowPaymentMethodMessages = allowPaymentMethodMessages;
    }

    public boolean isAllowPaymentMethod() {
        return allowPaymentMethod;
    }

    public void setAllowPaymentMethod(boolean allowPaymentMethod) {
        this.allowPaymentMethod = allowPaymentMethod;
    }

    public Empty getEmpty() {
        return empty;
    }

    public void setEmpty(Empty empty) {
        this.empty = empty;
    }

    public int getEmptiesQuantity() {
        return emptiesQuantity;
    }

    public void setEmptiesQuantity(int emptiesQuantity) {
        this.emptiesQuantity = emptiesQuantity;
    }

    public int getEmptiesAdditionalQuantity() {
        return emptiesAdditionalQuantity;
    }

    public void setEmptiesAdditionalQuantity(int emptiesAdditionalQuantity) {
        this.emptiesAdditionalQuantity = emptiesAdditionalQuantity;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public Double getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(Double deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public Double getInterestAmount() {
        return interestAmount;
    }

    public void setInterestAmount(Double interestAmount) {
        this.interestAmount = interestAmount;
    }

    public double getGrossSalesAmount() {
        return grossSalesAmount;
    }

    public void setGrossSalesAmount(double grossSalesAmount) {
        this.grossSalesAmount = grossSalesAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public double getConsignmentAmount() {
        return consignmentAmount;
    }

    public void setConsignmentAmount(double consignmentAmount) {
        this.consignmentAmount = consignmentAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getQuebecTaxAmount() {
        return quebecTaxAmount;
    }

    public void setQuebecTaxAmount(double quebecTaxAmount) {
        this.quebecTaxAmount = quebecTaxAmount;
    }
}

/*
 * Realm record holding one priced order, keyed by pricingID: item lines, combos, unavailable and
 * historical lines, checkout messages, monetary totals, interest, empties and free-good data. Most
 * members are plain accessors, and the derived ones read shared fields. getOrderProducts merges
 * orderItems and orderCombos, getTotalEmptiesQuantity sums the two empties counts, the interest
 * helpers read the linked Interest, and the checkout-message helpers scan checkoutMessages. These
 * helpers guard against null lists and values and return 0, null, "" or an empty list when the
 * data is absent.
 */
package com.dranero.android.tapwiser.model;

import com.dranero.android.tapwiser.model.bonus.Bonus;
import com.dranero.android.tapwiser.model.pricing.interest.Detail;
import com.dranero.android.tapwiser.model.pricing.interest.Interest;
import com.dranero.android.tapwiser.model.pricing.interest.InterestType;
import com.dranero.android.tapwiser.mytruck.checkoutMessages.CheckoutMessage;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's priced content as the pricing service returns it: lines, combos, amounts and empties.
 */
public class Pricing extends RealmObject {

    /**
     * Merged with orderCombos by getOrderProducts.
     */
    private RealmList<OrderItem> orderItems;
    private RealmList<Combo> orderCombos;
    private RealmList<OrderItem> unavailableItems;
    private RealmList<OrderItem> historicalOrderItems;
    /**
     * Scanned by getMessageOfType and hasErrorInCheckoutMessages; its order decides the order of
     * the joined message texts.
     */
    private RealmList<CheckoutMessage> checkoutMessages;
    private RealmList<RealmString> allowPaymentMethodMessages;
    private boolean allowPaymentMethod;
    private Empty empty;
    /**
     * Added to emptiesAdditionalQuantity by getTotalEmptiesQuantity.
     */
    private int emptiesQuantity;
    private int emptiesAdditionalQuantity;
    private double cost;
    /**
     * Boxed so it can be null when no delivery cost was given. getSummaryDeliveryCost reads null
     * as 0, while getDeliveryCost returns the null itself.
     */
    private Double deliveryCost;
    /**
     * Boxed like deliveryCost and may be null; no accessor here substitutes a default for it.
     */
    private Double interestAmount;
    private double grossSalesAmount;
    private double taxAmount;
    private double chargeAmount;
    private double depositAmount;
    private double consignmentAmount;
    private double discountAmount;
    private double quebecTaxAmount;
    /**
     * Primary key; this class has no setter for it.
     */
    @PrimaryKey
    private String pricingID;
    private Interest interest;
    private MinimumOrder minimumOrder;
    /**
     * These three lists start empty, so a freshly built, unmanaged instance returns an empty list
     * instead of null from its getter.
     */
    private RealmList<Coupon> orderCoupons = new RealmList<>();
    private RealmList<Combo> unavailableCombos = new RealmList<>();
    private RealmList<RealmString> bonusKeys = new RealmList<>();
    private Bonus orderBonus;
    private RealmList<FreeGoodSelection> freeGoodsSelection;
    private RealmList<SelectedFreeGood> selectedFreeGoods;
    private RealmList<Discount> discounts;
    private String deliveryDate;
    private int pointsEarned;
    private int freeGoodsApplied;
    private double extraEmptiesDiscountAmount;
    private double materialTotalCost;
    private double modelorama;
    private boolean discountedFreeGoodsAvailable;
    private boolean freeGoodsSelectionAvailable;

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

    public String getPricingID() {
        return pricingID;
    }

    public Interest getInterest() {
        return interest;
    }

    public void setInterest(Interest interest) {
        this.interest = interest;
    }

    /** The interest line of the delivery date's fee, or null. */
    public Detail getDeliveryInterestDetail() {
        // A missing interest or a missing detail list means there is no fee line, so null is
        // returned before iterating.
        if (interest == null || interest.getDetail() == null) {
            return null;
        }
        for (Detail detail : interest.getDetail()) {
            // The constant is the receiver of equals, so a detail with a null type is skipped
            // instead of throwing. The first matching detail is returned.
            if (InterestType.DELIVERY_DATE_FEE.equals(detail.getType())) {
                return detail;
            }
        }
        return null;
    }

    /** The interest's loan deduction; 0 without interest. */
    public Double getLoanDeduction() {
        // Never returns null despite the Double type: the loan deduction is cast to double and
        // boxed, or 0 is returned when no interest is linked.
        return interest != null ? (double) interest.getLoanDeduction() : 0d;
    }

    public double getSummaryDeliveryCost() {
        // A null deliveryCost becomes 0, so summaries can add it without a null check; a stored
        // 12.5 returns 12.5.
        return deliveryCost != null ? deliveryCost : 0d;
    }

    public MinimumOrder getMinimumOrder() {
        return minimumOrder;
    }

    public RealmList<Coupon> getOrderCoupons() {
        return orderCoupons;
    }

    public RealmList<Combo> getUnavailableCombos() {
        return unavailableCombos;
    }

    public RealmList<RealmString> getBonusKeys() {
        return bonusKeys;
    }

    public void setOrderBonus(Bonus orderBonus) {
        this.orderBonus = orderBonus;
    }

    /** The empties' state under the name the truck's clearing uses (the same as setEmpty). */
    public void setEmpties(Empty empties) {
        // Writes the same empty field as setEmpty, so the two setters overwrite each other and
        // getEmpty reads whichever ran last.
        this.empty = empties;
    }

    public RealmList<FreeGoodSelection> getFreeGoodsSelection() {
        return freeGoodsSelection;
    }

    public RealmList<SelectedFreeGood> getSelectedFreeGoods() {
        return selectedFreeGoods;
    }

    public RealmList<Discount> getDiscounts() {
        return discounts;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public int getPointsEarned() {
        return pointsEarned;
    }

    public int getFreeGoodsApplied() {
        return freeGoodsApplied;
    }

    public double getExtraEmptiesDiscountAmount() {
        return extraEmptiesDiscountAmount;
    }

    public double getMaterialTotalCost() {
        return materialTotalCost;
    }

    public double getModelorama() {
        return modelorama;
    }

    public boolean isDiscountedFreeGoodsAvailable() {
        return discountedFreeGoodsAvailable;
    }

    public boolean isFreeGoodsSelectionAvailable() {
        return freeGoodsSelectionAvailable;
    }

    /** The empties asked for plus the additional ones. */
    public int getTotalEmptiesQuantity() {
        // Example: 4 requested and 2 additional empties give 6.
        return emptiesQuantity + emptiesAdditionalQuantity;
    }

    /** The priced item lines followed by the combos. */
    public List<Product> getOrderProducts() {
        // A new list is built on each call, so adding to or removing from it leaves the stored
        // Realm lists unchanged.
        List<Product> products = new ArrayList<>();
        if (orderItems != null) {
            // Item lines come first and combos after them. A null list contributes nothing, so two
            // null lists give an empty list. Adding both kinds into a List<Product> requires
            // OrderItem and Combo to implement Product.
            products.addAll(orderItems);
        }
        if (orderCombos != null) {
            products.addAll(orderCombos);
        }
        return products;
    }

    /** The texts of the checkout messages whose type begins with the given code, one a line; "" if none. */
    public String getMessageOfType(String type) {
        // Precondition: type is not null, since its length is read for every message that has a
        // non-null type.
        StringBuilder text = new StringBuilder();
        if (checkoutMessages != null) {
            for (CheckoutMessage message : checkoutMessages) {
                String messageType = message.getType();
                // Case-insensitive prefix test: type "warn" matches a message type "WARNING_STOCK"
                // but not "WAR", which is shorter than the prefix. An empty type matches every
                // non-null message type. Messages with a null type or null text are skipped.
                if (messageType != null && messageType.regionMatches(true, 0, type, 0, type.length())
                        && message.getMessage() != null) {
                    // A newline is placed only before the second and later texts, so texts "A" and
                    // "B" give "A\nB" with no trailing newline.
                    text.append(text.length() > 0 ? "\n" : "").append(message.getMessage());
                }
            }
        }
        return text.toString();
    }

    /** Whether a checkout message is not a warning, that is an error that stops the order. */
    public boolean hasErrorInCheckoutMessages() {
        // A single non-warning message makes the result true; a null or empty message list gives
        // false.
        if (checkoutMessages != null) {
            for (CheckoutMessage message : checkoutMessages) {
                if (!message.isWarning()) {
                    return true;
                }
            }
        }
        return false;
    }
}

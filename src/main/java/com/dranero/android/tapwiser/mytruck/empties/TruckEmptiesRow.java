/*
 * Immutable value for one row of the truck's empties list. All fields are fixed at construction.
 * The adapter reads the name and the four counts only for group rows and the extra amount only for
 * footer rows.
 */
package com.dranero.android.tapwiser.mytruck.empties;

/**
 * One row of the truck's empties list: a header (0), an empties group (1) or a footer (2).
 */
public class TruckEmptiesRow {

    /**
     * 0 is the header, 1 is a group; the adapter treats any other value as the footer.
     */
    private final int viewType;
    private final String groupId;
    private final String name;
    private final int expiredAmount;
    private final int balance;
    private final int minimumRequired;
    private final int quantity;
    /**
     * Only shown on footer rows.
     */
    private final int extraAmount;

    /**
     * The constructor takes the expired amount before the balance, which differs from the order
     * the adapter displays them in, so the arguments must be passed in this exact positional
     * order.
     */
    public TruckEmptiesRow(int viewType, String groupId, String name, int expiredAmount, int balance,
                           int minimumRequired, int quantity, int extraAmount) {
        this.viewType = viewType;
        this.groupId = groupId;
        this.name = name;
        this.expiredAmount = expiredAmount;
        this.balance = balance;
        this.minimumRequired = minimumRequired;
        this.quantity = quantity;
        this.extraAmount = extraAmount;
    }

    public int getViewType() {
        return viewType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public int getExpiredAmount() {
        return expiredAmount;
    }

    public int getBalance() {
        return balance;
    }

    public int getMinimumRequired() {
        return minimumRequired;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getExtraAmount() {
        return extraAmount;
    }
}

package com.dranero.android.tapwiser.util;

/**
 * The business error codes of the order and pricing API that the truck handles itself.
 */
public class BusinessErrorCodes {

    /** The order came after the account's deadline to buy for the delivery date. */
    private static final int DEADLINE_TIME_TO_BUY_EXCEEDED = 1001;
    /** An order for the truck's content was already created. */
    private static final int ORDER_ALREADY_CREATED = 1002;

    public int getFirstErrorCode() {
        return DEADLINE_TIME_TO_BUY_EXCEEDED;
    }

    public int getSecondErrorCode() {
        return ORDER_ALREADY_CREATED;
    }
}

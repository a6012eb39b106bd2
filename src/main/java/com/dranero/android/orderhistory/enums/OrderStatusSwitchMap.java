/*
 * Holds two lookup tables from an OrderStatus ordinal to a small case number, both filled once by
 * the static initializer when the class loads. The first table covers five statuses, numbered 1 to
 * 5. The second repeats those five with the same numbers and adds six more, numbered 6 to 11. A
 * status not listed in a table reads as 0 there.
 */
package com.dranero.android.orderhistory.enums;

public final class OrderStatusSwitchMap {
    public static final int[] $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus = new int[OrderStatus.values().length];
    /**
     * Left unassigned here because the static block creates it, sized to every OrderStatus
     * constant, after the first table is filled.
     */
    public static final int[] $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus$;

    static {
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus[OrderStatus.CANCELLED.ordinal()] = 1;
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus[OrderStatus.PENDING_CANCELLATION.ordinal()] = 2;
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus[OrderStatus.DELIVERED.ordinal()] = 3;
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus[OrderStatus.DENIED.ordinal()] = 4;
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus[OrderStatus.PARTIAL_DELIVERY.ordinal()] = 5;
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus$ = new int[OrderStatus.values().length];
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus$[OrderStatus.CANCELLED.ordinal()] = 1;
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus$[OrderStatus.PENDING_CANCELLATION.ordinal()] = 2;
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus$[OrderStatus.DELIVERED.ordinal()] = 3;
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus$[OrderStatus.DENIED.ordinal()] = 4;
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus$[OrderStatus.PARTIAL_DELIVERY.ordinal()] = 5;
        // For example, PENDING reads 6 in this table but 0 in the first one, since the first table
        // does not list it.
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus$[OrderStatus.PENDING.ordinal()] = 6;
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus$[OrderStatus.PLACED.ordinal()] = 7;
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus$[OrderStatus.CONFIRMED.ordinal()] = 8;
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus$[OrderStatus.INVOICED.ordinal()] = 9;
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus$[OrderStatus.MODIFIED.ordinal()] = 10;
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus$[OrderStatus.IN_TRANSIT.ordinal()] = 11;
    }
}

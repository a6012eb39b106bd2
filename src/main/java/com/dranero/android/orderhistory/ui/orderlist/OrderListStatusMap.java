/*
 * Maps OrderStatus ordinals to case numbers with only CONFIRMED listed, as 1; every other status
 * reads as 0.
 */
package com.dranero.android.orderhistory.ui.orderlist;

import com.dranero.android.orderhistory.enums.OrderStatus;

public final class OrderListStatusMap {
    public static final int[] $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus = new int[OrderStatus.values().length];

    static {
        $SwitchMap$com$dranero$android$orderhistory$enums$OrderStatus[OrderStatus.CONFIRMED.ordinal()] = 1;
    }
}

package com.dranero.android.tapwiser.mytruck;

/**
 * What the truck's submit button does next: submit the order, or first pick free goods, a
 * delivery date or a net-scheduler window.
 */
public enum MyTruckButtonTypes {
    DEFAULT,
    NET_SCHEDULER,
    DELIVERY_DATE_SELECTION,
    FREE_GOODS,
    FREE_GOODS_SELECTION
}

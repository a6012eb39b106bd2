package com.dranero.android.tapwiser.model.bonus;

import com.dranero.android.tapwiser.model.OrderItem;

/**
 * An order line that the order earns as a bonus; it sits in the truck like any item line.
 */
public class Bonus extends OrderItem {
}

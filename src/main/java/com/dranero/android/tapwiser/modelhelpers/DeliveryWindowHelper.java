package com.dranero.android.tapwiser.modelhelpers;

/**
 * Handed to the truck view with the other model helpers; delivery fees come from OrderHelper.
 */
public class DeliveryWindowHelper {
}

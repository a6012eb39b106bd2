package com.dranero.android.tapwiser.mytruck;

/**
 * How a truck line was removed or lowered; its name goes to analytics.
 */
public enum MyTruckRemoveMethod {
    MINUS_BUTTON,
    REMOVE_BUTTON,
    SWIPE,
    TEXT_BOX,
    EMPTY
}

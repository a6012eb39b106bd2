/*
 * Types of order item; AVAILABLE is the only constant declared.
 */
package com.dranero.android.tapwiser.model;

public enum OrderItemType {
    AVAILABLE
}

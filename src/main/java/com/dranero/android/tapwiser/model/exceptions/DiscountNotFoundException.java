/*
 * Checked exception with no message or fields; callers must declare or catch it.
 */
package com.dranero.android.tapwiser.model.exceptions;

public class DiscountNotFoundException extends Exception {
}

/*
 * Declares a single yes-or-no check, shouldHandle, for implementers to answer.
 */
package com.dranero.android.tapwiser.common;

public interface Condition2 {
    boolean shouldHandle();
}

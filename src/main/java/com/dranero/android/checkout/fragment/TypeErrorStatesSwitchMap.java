/*
 * Maps TypeErrorStates to case numbers by ordinal: GENERIC gets 1, and every other constant stays
 * at the array's default 0.
 */
package com.dranero.android.checkout.fragment;

import com.dranero.android.checkout.viewmodel.state.TypeErrorStates;

public final class TypeErrorStatesSwitchMap {
    public static final int[] $SwitchMap$com$dranero$android$checkout$viewmodel$state$TypeErrorStates = new int[TypeErrorStates.values().length];

    static {
        $SwitchMap$com$dranero$android$checkout$viewmodel$state$TypeErrorStates[TypeErrorStates.GENERIC.ordinal()] = 1;
    }
}

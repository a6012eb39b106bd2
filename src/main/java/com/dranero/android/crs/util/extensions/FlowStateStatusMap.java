/*
 * Maps each FlowState.Status ordinal to a case number, LOADING 1, SUCCESS 2 and ERROR 3; any other
 * constant reads as 0.
 */
package com.dranero.android.crs.util.extensions;

public final class FlowStateStatusMap {
    public static final int[] caseByOrdinal = new int[FlowState.Status.values().length];

    static {
        caseByOrdinal[FlowState.Status.LOADING.ordinal()] = 1;
        caseByOrdinal[FlowState.Status.SUCCESS.ordinal()] = 2;
        caseByOrdinal[FlowState.Status.ERROR.ordinal()] = 3;
    }
}

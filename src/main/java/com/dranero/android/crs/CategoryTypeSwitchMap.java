/*
 * Assigns each of ten CategoryType constants a case number from 1 to 10 in an array indexed by
 * ordinal. CREDIT_LIMIT_CHANGE, for example, reads 7 wherever it sits in the enum, and constants
 * left out read 0.
 */
package com.dranero.android.crs;

import com.dranero.android.crs.model.CategoryType;

public final class CategoryTypeSwitchMap {
    /**
     * Sized from values().length, so every constant's ordinal is a valid index, including ones not
     * listed below.
     */
    public static final int[] caseByOrdinal = new int[CategoryType.values().length];

    static {
        caseByOrdinal[CategoryType.REFRIGERATOR_MAINTENANCE.ordinal()] = 1;
        caseByOrdinal[CategoryType.BEER_COOLER_MAINTENANCE.ordinal()] = 2;
        caseByOrdinal[CategoryType.POST_MIX_MAINTENANCE.ordinal()] = 3;
        caseByOrdinal[CategoryType.SALES_TEAM_DIDNT_SHOW_UP.ordinal()] = 4;
        caseByOrdinal[CategoryType.PRODUCT_EXCHANGE.ordinal()] = 5;
        caseByOrdinal[CategoryType.CHANGE_PAYMENT_TERM_METHOD.ordinal()] = 6;
        caseByOrdinal[CategoryType.CREDIT_LIMIT_CHANGE.ordinal()] = 7;
        caseByOrdinal[CategoryType.PREVENTIVE_ASSEPSIS_BEER_COOLER.ordinal()] = 8;
        caseByOrdinal[CategoryType.PREVENTIVE_ASSEPSIS_POST_MIX.ordinal()] = 9;
        caseByOrdinal[CategoryType.PROBLEMS_WITH_NOVO_PARCEIRO_AMBEV.ordinal()] = 10;
    }
}

/*
 * Builds a lookup table once, when the class loads, that turns a CategoryType ordinal into a fixed
 * index from 1 to 10, so code can use that index where the enum's own ordinal order should not
 * matter.
 */
package com.dranero.android.crs.util;

import com.dranero.android.crs.model.CategoryType;

public final class CategoryTypeOrdinalMap {
    // Maps each CategoryType ordinal to its switch case index.
    public static final int[] caseByOrdinal = new int[CategoryType.values().length];

    static {
        // Ordinals left unassigned keep Java's default 0. For example,
        // caseByOrdinal[CREDIT_LIMIT_CHANGE.ordinal()] gives 3 whatever its position in
        // CategoryType.
        caseByOrdinal[CategoryType.SALES_TEAM_DIDNT_SHOW_UP.ordinal()] = 1;
        caseByOrdinal[CategoryType.CHANGE_PAYMENT_TERM_METHOD.ordinal()] = 2;
        caseByOrdinal[CategoryType.CREDIT_LIMIT_CHANGE.ordinal()] = 3;
        caseByOrdinal[CategoryType.PREVENTIVE_ASSEPSIS_BEER_COOLER.ordinal()] = 4;
        caseByOrdinal[CategoryType.PREVENTIVE_ASSEPSIS_POST_MIX.ordinal()] = 5;
        caseByOrdinal[CategoryType.BEER_COOLER_MAINTENANCE.ordinal()] = 6;
        caseByOrdinal[CategoryType.POST_MIX_MAINTENANCE.ordinal()] = 7;
        caseByOrdinal[CategoryType.REFRIGERATOR_MAINTENANCE.ordinal()] = 8;
        caseByOrdinal[CategoryType.PROBLEMS_WITH_NOVO_PARCEIRO_AMBEV.ordinal()] = 9;
        caseByOrdinal[CategoryType.PRODUCT_EXCHANGE.ordinal()] = 10;
    }
}

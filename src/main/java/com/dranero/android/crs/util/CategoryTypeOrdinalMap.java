package com.dranero.android.crs.util;

import com.dranero.android.crs.model.CategoryType;

/**
 * Translates CategoryType ordinals into the case numbers used by switch statements over that enum.
 */
public final class CategoryTypeOrdinalMap {
    // Maps each CategoryType ordinal to its switch case index.
    public static final int[] $SwitchMap$com$dranero$android$crs$model$CategoryType = new int[CategoryType.values().length];

    static {
        // Case numbers start at 1 because 0 marks an unmapped constant; reordering the enum is
        // fine since indexes use ordinal() at class load.
        $SwitchMap$com$dranero$android$crs$model$CategoryType[CategoryType.SALES_TEAM_DIDNT_SHOW_UP.ordinal()] = 1;
        $SwitchMap$com$dranero$android$crs$model$CategoryType[CategoryType.CHANGE_PAYMENT_TERM_METHOD.ordinal()] = 2;
        $SwitchMap$com$dranero$android$crs$model$CategoryType[CategoryType.CREDIT_LIMIT_CHANGE.ordinal()] = 3;
        $SwitchMap$com$dranero$android$crs$model$CategoryType[CategoryType.PREVENTIVE_ASSEPSIS_BEER_COOLER.ordinal()] = 4;
        $SwitchMap$com$dranero$android$crs$model$CategoryType[CategoryType.PREVENTIVE_ASSEPSIS_POST_MIX.ordinal()] = 5;
        $SwitchMap$com$dranero$android$crs$model$CategoryType[CategoryType.BEER_COOLER_MAINTENANCE.ordinal()] = 6;
        $SwitchMap$com$dranero$android$crs$model$CategoryType[CategoryType.POST_MIX_MAINTENANCE.ordinal()] = 7;
        $SwitchMap$com$dranero$android$crs$model$CategoryType[CategoryType.REFRIGERATOR_MAINTENANCE.ordinal()] = 8;
        $SwitchMap$com$dranero$android$crs$model$CategoryType[CategoryType.PROBLEMS_WITH_NOVO_PARCEIRO_AMBEV.ordinal()] = 9;
        $SwitchMap$com$dranero$android$crs$model$CategoryType[CategoryType.PRODUCT_EXCHANGE.ordinal()] = 10;
    }
}

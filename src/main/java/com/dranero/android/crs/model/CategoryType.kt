package com.dranero.android.crs.model

/** The fixed ticket categories of the Brazilian form; NONE until one is picked. */
enum class CategoryType {
    NONE,
    REFRIGERATOR_MAINTENANCE,
    BEER_COOLER_MAINTENANCE,
    POST_MIX_MAINTENANCE,
    SALES_TEAM_DIDNT_SHOW_UP,
    PRODUCT_EXCHANGE,
    CHANGE_PAYMENT_TERM_METHOD,
    CREDIT_LIMIT_CHANGE,
    PREVENTIVE_ASSEPSIS_BEER_COOLER,
    PREVENTIVE_ASSEPSIS_POST_MIX,
    PROBLEMS_WITH_NOVO_PARCEIRO_AMBEV
}

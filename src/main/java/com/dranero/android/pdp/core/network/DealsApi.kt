package com.dranero.android.pdp.core.network

/**
 * Retrofit service of the deals list (dealsUrl). The PDP screens read single deals only, through
 * [DealsDetailsApi] and the unified promotions service, so it declares no call of its own.
 */
interface DealsApi

package com.dranero.android.deals.i_layers.i_deals.ii_domain.base

/** A deal on one item (a discount or a free good), with that item's packaging. */
abstract class BasePromotion : Deal(), Volumetry

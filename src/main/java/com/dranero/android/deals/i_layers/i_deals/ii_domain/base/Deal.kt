package com.dranero.android.deals.i_layers.i_deals.ii_domain.base

import android.os.Parcelable

/** Any deal the list shows and hands to the host: a combo, a discount, a free good or an interactive combo. */
abstract class Deal : Parcelable

package com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners

import android.os.Parcel

/** A host listener that carries no state across a parcel: it writes nothing. */
abstract class DealsListenerExtendedLegacy : DealsListener() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}
}

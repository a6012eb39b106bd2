package com.dranero.android.crs;

/** Dimen resources of the module, by name. */
public final class DimenResourceIds {
    public static final int margin_drawable = R.dimen.margin_drawable;

    private DimenResourceIds() {
    }
}

package com.dranero.android.crs;

/** Dimen resources of the module, by name. */
public final class DimenResources {
    public static final int margin_default = R.dimen.margin_default;
    public static final int padding_vertical_error_box = R.dimen.padding_vertical_error_box;

    private DimenResources() {
    }
}

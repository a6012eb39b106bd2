package com.dranero.android.crs;

/** Layout resources of the module, by name. */
public final class LayoutIds {
    public static final int fragment_history = R.layout.fragment_history;
    public static final int request_history_row = R.layout.request_history_row;

    private LayoutIds() {
    }
}

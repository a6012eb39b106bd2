package com.dranero.android.sdk.customviews;

/**
 * The layouts of the SDK's custom views.
 */
public final class CustomViewLayouts {
    private CustomViewLayouts() {
    }

    public static final int alert_message_layout = R.layout.alert_message_layout;
    public static final int quantity_editor_layout = R.layout.quantity_editor_layout;
}

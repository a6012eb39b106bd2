package com.dranero.android.sdk.customviews;

/**
 * The default styles of the SDK's custom views.
 */
public final class CustomViewStyles {
    private CustomViewStyles() {
    }

    public static final int AlertMessageStyle = R.style.AlertMessageStyle;
}

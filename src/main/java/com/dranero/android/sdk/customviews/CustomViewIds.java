package com.dranero.android.sdk.customviews;

/**
 * The view ids of the SDK's custom views.
 */
public final class CustomViewIds {
    private CustomViewIds() {
    }

    public static final int message = R.id.message;
    public static final int alertMessageRootView = R.id.alertMessageRootView;
    public static final int iconLeft = R.id.iconLeft;
    public static final int iconRight = R.id.iconRight;
    public static final int quantityField = R.id.quantityField;
    public static final int minusIcon = R.id.minusIcon;
    public static final int plusIcon = R.id.plusIcon;
}

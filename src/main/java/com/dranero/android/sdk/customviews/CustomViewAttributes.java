package com.dranero.android.sdk.customviews;

/**
 * The styleable attributes of the SDK's custom views.
 */
public final class CustomViewAttributes {
    private CustomViewAttributes() {
    }

    public static final int[] AlertMessageView = R.styleable.AlertMessageView;
    public static final int[] QuantityEditor = R.styleable.QuantityEditor;
    public static final int[] CustomCalendar = R.styleable.CustomCalendar;
    public static final int AlertMessageView_alertBackground = R.styleable.AlertMessageView_alertBackground;
    public static final int AlertMessageView_alertBackgroundTint = R.styleable.AlertMessageView_alertBackgroundTint;
    public static final int AlertMessageView_iconLeftDrawable = R.styleable.AlertMessageView_iconLeftDrawable;
    public static final int AlertMessageView_iconLeftFillColor = R.styleable.AlertMessageView_iconLeftFillColor;
    public static final int AlertMessageView_iconRightDrawable = R.styleable.AlertMessageView_iconRightDrawable;
    public static final int AlertMessageView_iconRightFillColor = R.styleable.AlertMessageView_iconRightFillColor;
    public static final int AlertMessageView_messageLinkTextColor = R.styleable.AlertMessageView_messageLinkTextColor;
    public static final int AlertMessageView_messageText = R.styleable.AlertMessageView_messageText;
    public static final int AlertMessageView_messageTextAppearance = R.styleable.AlertMessageView_messageTextAppearance;
    public static final int AlertMessageView_messageTextColor = R.styleable.AlertMessageView_messageTextColor;
    public static final int AlertMessageView_messageTextSize = R.styleable.AlertMessageView_messageTextSize;
    public static final int CustomCalendar_backgroundColor = R.styleable.CustomCalendar_backgroundColor;
    public static final int CustomCalendar_disabledTextColor = R.styleable.CustomCalendar_disabledTextColor;
    public static final int CustomCalendar_enabledDateTextColor = R.styleable.CustomCalendar_enabledDateTextColor;
    public static final int CustomCalendar_headerBackgroundColor = R.styleable.CustomCalendar_headerBackgroundColor;
    public static final int CustomCalendar_headerTextColor = R.styleable.CustomCalendar_headerTextColor;
    public static final int CustomCalendar_highlightResource = R.styleable.CustomCalendar_highlightResource;
    public static final int CustomCalendar_highlightTextColor = R.styleable.CustomCalendar_highlightTextColor;
    public static final int CustomCalendar_labelColor = R.styleable.CustomCalendar_labelColor;
    public static final int CustomCalendar_selectedResource = R.styleable.CustomCalendar_selectedResource;
    public static final int CustomCalendar_selectedTextColor = R.styleable.CustomCalendar_selectedTextColor;
    public static final int QuantityEditor_maxValue = R.styleable.QuantityEditor_maxValue;
    public static final int QuantityEditor_minValue = R.styleable.QuantityEditor_minValue;
    public static final int QuantityEditor_quantity = R.styleable.QuantityEditor_quantity;
}

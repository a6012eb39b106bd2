/*
 * Re-exposes twelve layout identifiers as constants named after their layouts: dialogs, dropdowns,
 * text and review fields, a comment row, a history row and a state view. Nothing here holds state,
 * and the private constructor keeps the class from being instantiated.
 */
package com.dranero.android.crs;

/** Layout resources of the module, by name. */
public final class LayoutRes2 {
    public static final int alert_dialog_problems = R.layout.alert_dialog_problems;
    public static final int alert_dialog_symptom = R.layout.alert_dialog_symptom;
    public static final int custom_dropdown = R.layout.custom_dropdown;
    public static final int custom_text_field = R.layout.custom_text_field;
    public static final int dropdown = R.layout.dropdown;
    public static final int information_view = R.layout.information_view;
    public static final int list_item_public_comment = R.layout.list_item_public_comment;
    /**
     * Assigned from the same layout as LayoutIds.request_history_row, so the two constants always
     * hold one value.
     */
    public static final int request_history_row = R.layout.request_history_row;
    public static final int review_address_field = R.layout.review_address_field;
    public static final int review_error_message = R.layout.review_error_message;
    public static final int review_text_field = R.layout.review_text_field;
    public static final int stateview = R.layout.stateview;

    private LayoutRes2() {
    }
}

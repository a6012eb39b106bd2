package com.dranero.android.crs;

/** Style resources the module applies (the class keeps its historical name). */
public final class StringIds {
    public static final int ctf_date_picker_dialog = R.style.ctf_date_picker_dialog;
    public static final int zendesk_chip_text_style = R.style.zendesk_chip_text_style;
    public static final int zendesk_text_content = R.style.zendesk_text_content;

    private StringIds() {
    }
}

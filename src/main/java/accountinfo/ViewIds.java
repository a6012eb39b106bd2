package accountinfo;

/** The view ids the account-info module holds as numbers (the same values as app.ui.ids.ViewIds). */
public final class ViewIds {
    public static final int account_info_representative_layout_rep_name_text = 2131361935;
    public static final int account_info_representative_layout_rep_type_text = 2131361936;

    private ViewIds() {
    }
}

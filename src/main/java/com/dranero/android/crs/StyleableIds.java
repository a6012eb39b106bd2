/*
 * Re-exposes the styleable attribute sets of the module's custom views, each as an int[] constant
 * followed by int constants named Set_attribute. The int constants are positions within their
 * set's array. A view's constructor passes the array to obtainStyledAttributes and reads each
 * value from the returned TypedArray at the matching position. Moving a constant to another set,
 * or reading it against another array, would read the wrong attribute. The private constructor
 * keeps the class from being instantiated.
 */
package com.dranero.android.crs;

/** Styleable resources of the module, by name. */
public final class StyleableIds {
    /**
     * The CustomTextField attribute set; the thirteen CustomTextField_ctf_ constants below index
     * into this array and are only meaningful against it.
     */
    public static final int[] CustomTextField = R.styleable.CustomTextField;
    /**
     * Used as a TypedArray index, for example getString(CustomTextField_ctf_component_id) on the
     * array obtained with CustomTextField; it is a position, not a resource id.
     */
    public static final int CustomTextField_ctf_component_id = R.styleable.CustomTextField_ctf_component_id;
    public static final int CustomTextField_ctf_currency = R.styleable.CustomTextField_ctf_currency;
    public static final int CustomTextField_ctf_date_pattern = R.styleable.CustomTextField_ctf_date_pattern;
    public static final int CustomTextField_ctf_description = R.styleable.CustomTextField_ctf_description;
    public static final int CustomTextField_ctf_is_date_picker_enabled = R.styleable.CustomTextField_ctf_is_date_picker_enabled;
    public static final int CustomTextField_ctf_is_optional = R.styleable.CustomTextField_ctf_is_optional;
    public static final int CustomTextField_ctf_mask = R.styleable.CustomTextField_ctf_mask;
    public static final int CustomTextField_ctf_maxLength = R.styleable.CustomTextField_ctf_maxLength;
    public static final int CustomTextField_ctf_placeholder = R.styleable.CustomTextField_ctf_placeholder;
    public static final int CustomTextField_ctf_regex_validation = R.styleable.CustomTextField_ctf_regex_validation;
    public static final int CustomTextField_ctf_text = R.styleable.CustomTextField_ctf_text;
    public static final int CustomTextField_ctf_title = R.styleable.CustomTextField_ctf_title;
    public static final int CustomTextField_ctf_type = R.styleable.CustomTextField_ctf_type;
    /**
     * Only the array is exposed for DropdownCustomView; no per-attribute index constant is
     * declared for it here.
     */
    public static final int[] DropdownCustomView = R.styleable.DropdownCustomView;
    /**
     * Attribute set for DropdownView; its two indices, for the header and hint texts, follow.
     */
    public static final int[] DropdownView = R.styleable.DropdownView;
    public static final int DropdownView_headerText = R.styleable.DropdownView_headerText;
    public static final int DropdownView_hintText = R.styleable.DropdownView_hintText;
    /**
     * Attribute set for InformationView; its six index constants below cover colour,
     * close-on-click, icon, the error and success flags, and text.
     */
    public static final int[] InformationView = R.styleable.InformationView;
    public static final int InformationView_backgroundColor = R.styleable.InformationView_backgroundColor;
    public static final int InformationView_clickToClose = R.styleable.InformationView_clickToClose;
    public static final int InformationView_icon = R.styleable.InformationView_icon;
    public static final int InformationView_isError = R.styleable.InformationView_isError;
    public static final int InformationView_isSuccess = R.styleable.InformationView_isSuccess;
    public static final int InformationView_text = R.styleable.InformationView_text;
    /**
     * Attribute set for ReviewCustomAddressField; the caddf_ indices cover the whole address and
     * each address part, plus the id, optional flag and title.
     */
    public static final int[] ReviewCustomAddressField = R.styleable.ReviewCustomAddressField;
    public static final int ReviewCustomAddressField_caddf_addresscomplete = R.styleable.ReviewCustomAddressField_caddf_addresscomplete;
    public static final int ReviewCustomAddressField_caddf_city = R.styleable.ReviewCustomAddressField_caddf_city;
    public static final int ReviewCustomAddressField_caddf_complement = R.styleable.ReviewCustomAddressField_caddf_complement;
    public static final int ReviewCustomAddressField_caddf_district = R.styleable.ReviewCustomAddressField_caddf_district;
    public static final int ReviewCustomAddressField_caddf_id = R.styleable.ReviewCustomAddressField_caddf_id;
    public static final int ReviewCustomAddressField_caddf_is_optional = R.styleable.ReviewCustomAddressField_caddf_is_optional;
    public static final int ReviewCustomAddressField_caddf_number = R.styleable.ReviewCustomAddressField_caddf_number;
    public static final int ReviewCustomAddressField_caddf_state = R.styleable.ReviewCustomAddressField_caddf_state;
    public static final int ReviewCustomAddressField_caddf_street = R.styleable.ReviewCustomAddressField_caddf_street;
    public static final int ReviewCustomAddressField_caddf_title = R.styleable.ReviewCustomAddressField_caddf_title;
    public static final int ReviewCustomAddressField_caddf_zipcode = R.styleable.ReviewCustomAddressField_caddf_zipcode;
    /**
     * Attribute set for ReviewCustomField: whether it is optional, its text and its title.
     */
    public static final int[] ReviewCustomField = R.styleable.ReviewCustomField;
    public static final int ReviewCustomField_rv_is_optional = R.styleable.ReviewCustomField_rv_is_optional;
    public static final int ReviewCustomField_rv_text = R.styleable.ReviewCustomField_rv_text;
    public static final int ReviewCustomField_rv_title = R.styleable.ReviewCustomField_rv_title;

    private StyleableIds() {
    }
}

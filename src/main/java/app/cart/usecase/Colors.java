/*
 * Holds a flat table of named integer identifiers for colors: one public static final int per
 * name, with no methods and no instance state. Callers read a field by name and pass the number
 * on, and nothing here converts, checks or looks up the value. Values rise strictly in declaration
 * order, from 2131099658 on the first field to 2131100416 on the last, so the listing is sorted by
 * both name and number. Three fields, green, linen and solitude, are left blank where they are
 * declared and are set in the static initializer at the end, so the compiler treats them
 * differently from the rest.
 */
package app.cart.usecase;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry nothing because every field is static.
 */
public final class Colors {
    /**
     * Each initializer written on the declaration line is a constant expression, so the compiler
     * copies the literal into every class that reads the field. If one of these numbers is edited,
     * those readers must be recompiled or they keep the old value. These fields can also serve as
     * switch case labels and annotation element values, and reading them from another class does
     * not trigger initialization of this class.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099658;
    public static final int abc_background_cache_hint_selector_material_light = 2131099659;
    public static final int abc_btn_colored_borderless_text_material = 2131099660;
    public static final int abc_btn_colored_text_material = 2131099661;
    public static final int abc_color_highlight_material = 2131099662;
    public static final int abc_decor_view_status_guard = 2131099663;
    public static final int abc_decor_view_status_guard_light = 2131099664;
    public static final int abc_hint_foreground_material_dark = 2131099665;
    public static final int abc_hint_foreground_material_light = 2131099666;
    public static final int abc_primary_text_disable_only_material_dark = 2131099667;
    public static final int abc_primary_text_disable_only_material_light = 2131099668;
    public static final int abc_primary_text_material_dark = 2131099669;
    public static final int abc_primary_text_material_light = 2131099670;
    public static final int abc_search_url_text = 2131099671;
    public static final int abc_search_url_text_normal = 2131099672;
    public static final int abc_search_url_text_pressed = 2131099673;
    public static final int abc_search_url_text_selected = 2131099674;
    public static final int abc_secondary_text_material_dark = 2131099675;
    public static final int abc_secondary_text_material_light = 2131099676;
    /**
     * The six abc_tint_ names take the consecutive values 2131099677 through 2131099682, in the
     * same order as their names.
     */
    public static final int abc_tint_btn_checkable = 2131099677;
    public static final int abc_tint_default = 2131099678;
    public static final int abc_tint_edittext = 2131099679;
    public static final int abc_tint_seek_thumb = 2131099680;
    public static final int abc_tint_spinner = 2131099681;
    public static final int abc_tint_switch_track = 2131099682;
    /**
     * The values skip 2131099683 between abc_tint_switch_track and this field. The table does not
     * cover every number in its range, so names that sit next to each other do not always have
     * adjacent values.
     */
    public static final int accent_material_dark = 2131099684;
    public static final int accent_material_light = 2131099685;
    public static final int alert_message_background = 2131099696;
    public static final int alert_message_exclamation_color = 2131099698;
    public static final int alert_message_text_color = 2131099701;
    public static final int alert_message_text_link_color = 2131099702;
    public static final int androidx_core_ripple_material_light = 2131099719;
    public static final int androidx_core_secondary_text_default_material_light = 2131099720;
    public static final int background_circle = 2131099727;
    public static final int background_floating_material_dark = 2131099729;
    public static final int background_floating_material_light = 2131099730;
    public static final int background_material_dark = 2131099731;
    public static final int background_material_light = 2131099732;
    public static final int black_24 = 2131099758;
    public static final int black_ff = 2131099762;
    public static final int blue = 2131099764;
    public static final int bright_foreground_disabled_material_dark = 2131099767;
    public static final int bright_foreground_disabled_material_light = 2131099768;
    public static final int bright_foreground_inverse_material_dark = 2131099769;
    public static final int bright_foreground_inverse_material_light = 2131099770;
    public static final int bright_foreground_material_dark = 2131099771;
    public static final int bright_foreground_material_light = 2131099772;
    /**
     * The camelCase names here are separate fields from the snake_case names further down, and
     * their values differ. For example, browseElementsColor is 2131099779 while
     * browse_elements_color is 2131099788, so swapping one spelling for the other changes the
     * identifier passed on.
     */
    public static final int browseElementsColor = 2131099779;
    public static final int browseQuantityEditorButtonDisabledColor = 2131099783;
    public static final int browseQuantityEditorButtonIconDisabled = 2131099784;
    public static final int browseQuantityEditorButtonPressedColor = 2131099785;
    public static final int browseQuantityEditorButtonPressedShadowColor = 2131099786;
    /**
     * The five snake_case browse names run from 2131099788 to 2131099792, with one gap, at
     * 2131099787, before them. Each camelCase counterpart above is exactly nine lower, for example
     * 2131099783 against 2131099789 for the disabled button color.
     */
    public static final int browse_elements_color = 2131099788;
    public static final int browse_quantity_editor_button_disabled_color = 2131099789;
    public static final int browse_quantity_editor_button_icon_disabled = 2131099790;
    public static final int browse_quantity_editor_button_pressed_color = 2131099791;
    public static final int browse_quantity_editor_button_pressed_shadow_color = 2131099792;
    public static final int browser_actions_bg_grey = 2131099798;
    public static final int browser_actions_divider_color = 2131099799;
    public static final int browser_actions_text_color = 2131099800;
    public static final int browser_actions_title_color = 2131099801;
    public static final int button_material_dark = 2131099817;
    public static final int button_material_light = 2131099818;
    public static final int cardview_dark_background = 2131099827;
    public static final int cardview_light_background = 2131099828;
    public static final int cardview_shadow_end_color = 2131099829;
    public static final int cardview_shadow_start_color = 2131099830;
    public static final int checkbox_themeable_attribute_color = 2131099833;
    /**
     * The eleven common_google_signin_btn_ names take the consecutive values 2131099924 through
     * 2131099934, with the plain dark and light names placed just before their state-specific
     * variants.
     */
    public static final int common_google_signin_btn_text_dark = 2131099924;
    public static final int common_google_signin_btn_text_dark_default = 2131099925;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099926;
    public static final int common_google_signin_btn_text_dark_focused = 2131099927;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099928;
    public static final int common_google_signin_btn_text_light = 2131099929;
    public static final int common_google_signin_btn_text_light_default = 2131099930;
    public static final int common_google_signin_btn_text_light_disabled = 2131099931;
    public static final int common_google_signin_btn_text_light_focused = 2131099932;
    public static final int common_google_signin_btn_text_light_pressed = 2131099933;
    public static final int common_google_signin_btn_tint = 2131099934;
    public static final int custom_message_view_color_error = 2131099937;
    public static final int custom_message_view_color_warning = 2131099938;
    public static final int design_bottom_navigation_shadow_color = 2131099978;
    public static final int design_box_stroke_color = 2131099979;
    /**
     * The thirteen design_dark_default_ names, 2131099980 to 2131099992, pair one-to-one with the
     * thirteen design_default_ names below. Each pair differs by exactly 13:
     * design_dark_default_color_background is 2131099980 and design_default_color_background is
     * 2131099993.
     */
    public static final int design_dark_default_color_background = 2131099980;
    public static final int design_dark_default_color_error = 2131099981;
    public static final int design_dark_default_color_on_background = 2131099982;
    public static final int design_dark_default_color_on_error = 2131099983;
    public static final int design_dark_default_color_on_primary = 2131099984;
    public static final int design_dark_default_color_on_secondary = 2131099985;
    public static final int design_dark_default_color_on_surface = 2131099986;
    public static final int design_dark_default_color_primary = 2131099987;
    public static final int design_dark_default_color_primary_dark = 2131099988;
    public static final int design_dark_default_color_primary_variant = 2131099989;
    public static final int design_dark_default_color_secondary = 2131099990;
    public static final int design_dark_default_color_secondary_variant = 2131099991;
    public static final int design_dark_default_color_surface = 2131099992;
    /**
     * Each name here is the non-dark partner of the field thirteen values earlier. For example,
     * design_default_color_surface is 2131100005, which is 2131099992 plus 13.
     */
    public static final int design_default_color_background = 2131099993;
    public static final int design_default_color_error = 2131099994;
    public static final int design_default_color_on_background = 2131099995;
    public static final int design_default_color_on_error = 2131099996;
    public static final int design_default_color_on_primary = 2131099997;
    public static final int design_default_color_on_secondary = 2131099998;
    public static final int design_default_color_on_surface = 2131099999;
    public static final int design_default_color_primary = 2131100000;
    public static final int design_default_color_primary_dark = 2131100001;
    public static final int design_default_color_primary_variant = 2131100002;
    public static final int design_default_color_secondary = 2131100003;
    public static final int design_default_color_secondary_variant = 2131100004;
    public static final int design_default_color_surface = 2131100005;
    public static final int design_error = 2131100006;
    public static final int design_fab_shadow_end_color = 2131100007;
    public static final int design_fab_shadow_mid_color = 2131100008;
    public static final int design_fab_shadow_start_color = 2131100009;
    public static final int design_fab_stroke_end_inner_color = 2131100010;
    public static final int design_fab_stroke_end_outer_color = 2131100011;
    public static final int design_fab_stroke_top_inner_color = 2131100012;
    public static final int design_fab_stroke_top_outer_color = 2131100013;
    public static final int design_icon_tint = 2131100014;
    public static final int design_snackbar_background_color = 2131100015;
    public static final int dim_foreground_disabled_material_dark = 2131100020;
    public static final int dim_foreground_disabled_material_light = 2131100021;
    public static final int dim_foreground_material_dark = 2131100022;
    public static final int dim_foreground_material_light = 2131100023;
    public static final int error_color_material_dark = 2131100034;
    public static final int error_color_material_light = 2131100035;
    public static final int foreground_material_dark = 2131100037;
    public static final int foreground_material_light = 2131100038;
    /**
     * green is a blank final: it has no initializer here and is assigned once in the static block
     * at the end, and the compiler requires that assignment. Because it is not a constant
     * expression, readers fetch it at run time, reading it triggers initialization of this class,
     * and it cannot be used as a switch case label. Its value, 2131100050, still fits the
     * ascending order between 2131100038 above and 2131100051 below.
     */
    public static final int green;
    public static final int grey = 2131100051;
    public static final int grey_AA = 2131100069;
    public static final int grey_B9 = 2131100070;
    public static final int grey_D8 = 2131100071;
    public static final int grey_DF = 2131100072;
    public static final int grey_F0 = 2131100073;
    public static final int highlighted_text_material_dark = 2131100083;
    public static final int highlighted_text_material_light = 2131100084;
    /**
     * linen is the second blank final, assigned 2131100117 in the static block. That keeps the
     * order between 2131100084 above and 2131100125 below. Readers get the value only after this
     * class has been initialized.
     */
    public static final int linen;
    public static final int material_blue_grey_800 = 2131100125;
    public static final int material_blue_grey_900 = 2131100126;
    public static final int material_blue_grey_950 = 2131100127;
    public static final int material_deep_teal_200 = 2131100128;
    public static final int material_deep_teal_500 = 2131100129;
    public static final int material_grey_100 = 2131100130;
    public static final int material_grey_300 = 2131100131;
    public static final int material_grey_50 = 2131100132;
    public static final int material_grey_600 = 2131100133;
    public static final int material_grey_800 = 2131100134;
    public static final int material_grey_850 = 2131100135;
    public static final int material_grey_900 = 2131100136;
    public static final int material_on_background_disabled = 2131100137;
    public static final int material_on_background_emphasis_high_type = 2131100138;
    public static final int material_on_background_emphasis_medium = 2131100139;
    public static final int material_on_primary_disabled = 2131100140;
    public static final int material_on_primary_emphasis_high_type = 2131100141;
    public static final int material_on_primary_emphasis_medium = 2131100142;
    public static final int material_on_surface_disabled = 2131100143;
    public static final int material_on_surface_emphasis_high_type = 2131100144;
    public static final int material_on_surface_emphasis_medium = 2131100145;
    public static final int material_on_surface_stroke = 2131100146;
    public static final int material_slider_active_tick_marks_color = 2131100147;
    public static final int material_slider_active_track_color = 2131100148;
    public static final int material_slider_halo_color = 2131100149;
    public static final int material_slider_inactive_tick_marks_color = 2131100150;
    public static final int material_slider_inactive_track_color = 2131100151;
    public static final int material_slider_thumb_color = 2131100152;
    public static final int msal_loading = 2131100160;
    /**
     * The mtrl_ names from here down to mtrl_textinput_hovered_box_stroke_color take fifty-one
     * consecutive values, 2131100161 through 2131100211, directly after msal_loading at
     * 2131100160. Inserting a name in the middle of this run would break the run of adjacent
     * numbers.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100161;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131100162;
    public static final int mtrl_bottom_nav_item_tint = 2131100163;
    public static final int mtrl_bottom_nav_ripple_color = 2131100164;
    public static final int mtrl_btn_bg_color_selector = 2131100165;
    public static final int mtrl_btn_ripple_color = 2131100166;
    public static final int mtrl_btn_stroke_color_selector = 2131100167;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100168;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100169;
    public static final int mtrl_btn_text_color_disabled = 2131100170;
    public static final int mtrl_btn_text_color_selector = 2131100171;
    public static final int mtrl_btn_transparent_bg_color = 2131100172;
    public static final int mtrl_calendar_item_stroke_color = 2131100173;
    public static final int mtrl_calendar_selected_range = 2131100174;
    public static final int mtrl_card_view_foreground = 2131100175;
    public static final int mtrl_card_view_ripple = 2131100176;
    public static final int mtrl_chip_background_color = 2131100177;
    public static final int mtrl_chip_close_icon_tint = 2131100178;
    public static final int mtrl_chip_ripple_color = 2131100179;
    public static final int mtrl_chip_surface_color = 2131100180;
    public static final int mtrl_chip_text_color = 2131100181;
    public static final int mtrl_choice_chip_background_color = 2131100182;
    public static final int mtrl_choice_chip_ripple_color = 2131100183;
    public static final int mtrl_choice_chip_text_color = 2131100184;
    public static final int mtrl_error = 2131100185;
    public static final int mtrl_fab_bg_color_selector = 2131100186;
    public static final int mtrl_fab_icon_text_color_selector = 2131100187;
    public static final int mtrl_fab_ripple_color = 2131100188;
    public static final int mtrl_filled_background_color = 2131100189;
    public static final int mtrl_filled_icon_tint = 2131100190;
    public static final int mtrl_filled_stroke_color = 2131100191;
    public static final int mtrl_indicator_text_color = 2131100192;
    public static final int mtrl_navigation_item_background_color = 2131100193;
    public static final int mtrl_navigation_item_icon_tint = 2131100194;
    public static final int mtrl_navigation_item_text_color = 2131100195;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100196;
    public static final int mtrl_outlined_icon_tint = 2131100197;
    public static final int mtrl_outlined_stroke_color = 2131100198;
    public static final int mtrl_popupmenu_overlay_color = 2131100199;
    public static final int mtrl_scrim_color = 2131100200;
    public static final int mtrl_tabs_colored_ripple_color = 2131100201;
    public static final int mtrl_tabs_icon_color_selector = 2131100202;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100203;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100204;
    public static final int mtrl_tabs_ripple_color = 2131100205;
    public static final int mtrl_text_btn_text_color_selector = 2131100206;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100207;
    public static final int mtrl_textinput_disabled_color = 2131100208;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100209;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100210;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100211;
    public static final int notification_action_color_filter = 2131100225;
    public static final int notification_icon_bg_color = 2131100226;
    public static final int only_for_test = 2131100230;
    public static final int primary_dark_material_dark = 2131100266;
    public static final int primary_dark_material_light = 2131100267;
    public static final int primary_material_dark = 2131100268;
    public static final int primary_material_light = 2131100269;
    public static final int primary_text_default_material_dark = 2131100270;
    public static final int primary_text_default_material_light = 2131100271;
    public static final int primary_text_disabled_material_dark = 2131100272;
    public static final int primary_text_disabled_material_light = 2131100273;
    /**
     * The two proceed_checkout_ fields are adjacent values, 2131100274 for the background and
     * 2131100275 for the text.
     */
    public static final int proceed_checkout_background_color = 2131100274;
    public static final int proceed_checkout_text_color = 2131100275;
    /**
     * The quantity_editor_ values are not consecutive: 2131100284, 2131100285, then 2131100287,
     * 2131100289, 2131100290, 2131100292 and 2131100293. A value that lies in a gap has no field
     * in this class.
     */
    public static final int quantity_editor_color_disabled = 2131100284;
    public static final int quantity_editor_default = 2131100285;
    public static final int quantity_editor_grey = 2131100287;
    public static final int quantity_editor_pressed = 2131100289;
    public static final int quantity_editor_shadow_color = 2131100290;
    /**
     * quantity_editor_white and quantity_editor_white_color are two distinct fields with different
     * values, 2131100292 and 2131100293, not aliases of one value.
     */
    public static final int quantity_editor_white = 2131100292;
    public static final int quantity_editor_white_color = 2131100293;
    public static final int radiobutton_themeable_attribute_color = 2131100294;
    public static final int red = 2131100305;
    public static final int red_E0 = 2131100307;
    public static final int ripple_material_dark = 2131100330;
    public static final int ripple_material_light = 2131100331;
    /**
     * The values jump from red_E0 at 2131100307 past the ripple pair at 2131100330 and 2131100331
     * to 2131100336 here. The gaps between names in this part of the table are large.
     */
    public static final int royal_blue = 2131100336;
    public static final int secondary = 2131100342;
    public static final int secondary_text_default_material_dark = 2131100345;
    public static final int secondary_text_default_material_light = 2131100346;
    public static final int secondary_text_disabled_material_dark = 2131100347;
    public static final int secondary_text_disabled_material_light = 2131100348;
    /**
     * solitude is the third blank final. It is assigned 2131100358 in the static block, which
     * places it between secondary_text_disabled_material_light at 2131100348 and
     * switch_thumb_disabled_material_dark at 2131100368.
     */
    public static final int solitude;
    /**
     * The six switch_thumb_ names take the consecutive values 2131100368 through 2131100373, with
     * the dark and light variants alternating.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100368;
    public static final int switch_thumb_disabled_material_light = 2131100369;
    public static final int switch_thumb_material_dark = 2131100370;
    public static final int switch_thumb_material_light = 2131100371;
    public static final int switch_thumb_normal_material_dark = 2131100372;
    public static final int switch_thumb_normal_material_light = 2131100373;
    public static final int test_mtrl_calendar_day = 2131100378;
    public static final int test_mtrl_calendar_day_selected = 2131100379;
    /**
     * toolbar_background_color and toolbar_text_color differ by two, 2131100395 and 2131100397, so
     * 2131100396 has no name in this class.
     */
    public static final int toolbar_background_color = 2131100395;
    public static final int toolbar_text_color = 2131100397;
    public static final int tooltip_background_dark = 2131100399;
    public static final int tooltip_background_light = 2131100400;
    public static final int truck_redemption_close_button = 2131100407;
    /**
     * white holds the highest value in the table, 2131100416, and closes the alphabetical and
     * numeric ordering.
     */
    public static final int white = 2131100416;

    static {
        // The static block runs once, when the class is initialized, for example on the first read
        // of green, linen or solitude. The three assignments do not read one another, so their
        // order inside the block does not affect the result. Each blank final must be assigned
        // exactly once on every path, so removing a line here, or assigning a field twice, is a
        // compile error.
        green = 2131100050;
        linen = 2131100117;
        // Any further field declared above without an initializer needs its own assignment in this
        // block, or the class will not compile.
        solitude = 2131100358;
    }
}

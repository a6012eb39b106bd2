/*
 * Lists color identifiers as public static final int fields, one per name, and holds no behavior
 * beyond assigning them. The fields appear sorted by name, and their values rise in that same
 * order with occasional gaps. Most get literal values where declared, which makes them
 * compile-time constants that any class using them copies in when it is compiled. Eight are
 * declared blank and get their values in the static initializer at the end, so other classes read
 * those at run time, after this class has been initialized.
 */
package com.dranero.android.crs;

/**
 * Final and made only of static fields, so it serves as a namespace for the identifiers and cannot
 * be extended.
 */
public final class ColorResources {
    /**
     * Values climb by one from 2131099658 here to 2131099682 at abc_tint_switch_track. Because
     * each literal is copied into the classes that read it, changing one here has no effect on
     * those classes until they are recompiled.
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
    public static final int abc_tint_btn_checkable = 2131099677;
    public static final int abc_tint_default = 2131099678;
    public static final int abc_tint_edittext = 2131099679;
    public static final int abc_tint_seek_thumb = 2131099680;
    public static final int abc_tint_spinner = 2131099681;
    public static final int abc_tint_switch_track = 2131099682;
    /**
     * 2131099683 is skipped between abc_tint_switch_track and this field, so the values are unique
     * and ascending but not contiguous, and adding an offset to one identifier does not reliably
     * give the next name's identifier.
     */
    public static final int accent_material_dark = 2131099684;
    public static final int accent_material_light = 2131099685;
    public static final int androidx_core_ripple_material_light = 2131099719;
    public static final int androidx_core_secondary_text_default_material_light = 2131099720;
    /**
     * background_details precedes background_floating_material_dark because names compare
     * character by character and d sorts before f; the values 2131099728 and 2131099729 follow
     * that order.
     */
    public static final int background_details = 2131099728;
    public static final int background_floating_material_dark = 2131099729;
    public static final int background_floating_material_light = 2131099730;
    public static final int background_material_dark = 2131099731;
    public static final int background_material_light = 2131099732;
    /**
     * Blank final set to 2131099755 in the static initializer. Because it is not a constant
     * variable, it cannot be used as a switch case label, and readers get the field's current
     * value rather than a copy made at compile time.
     */
    public static final int bg_chip_state_list;
    /**
     * Gets 2131099756 in the static initializer, one above bg_chip_state_list and one below black
     * at 2131099757, so the blank finals still fit the ascending order of the names around them.
     */
    public static final int bg_close_icon_state_list;
    public static final int black = 2131099757;
    public static final int bright_foreground_disabled_material_dark = 2131099767;
    public static final int bright_foreground_disabled_material_light = 2131099768;
    public static final int bright_foreground_inverse_material_dark = 2131099769;
    public static final int bright_foreground_inverse_material_light = 2131099770;
    public static final int bright_foreground_material_dark = 2131099771;
    public static final int bright_foreground_material_light = 2131099772;
    public static final int browser_actions_bg_grey = 2131099798;
    public static final int browser_actions_divider_color = 2131099799;
    public static final int browser_actions_text_color = 2131099800;
    public static final int browser_actions_title_color = 2131099801;
    /**
     * Dark and light variants of a name sit on consecutive values, dark first, since _dark sorts
     * before _light: button_material_dark is 2131099817 and button_material_light is 2131099818.
     */
    public static final int button_material_dark = 2131099817;
    public static final int button_material_light = 2131099818;
    public static final int button_shadow = 2131099820;
    public static final int caf_image_background = 2131099821;
    public static final int cardview_dark_background = 2131099827;
    public static final int cardview_light_background = 2131099828;
    public static final int cardview_shadow_end_color = 2131099829;
    public static final int cardview_shadow_start_color = 2131099830;
    public static final int checkbox_themeable_attribute_color = 2131099833;
    /**
     * Blank final assigned 2131099834 in the static initializer, directly after
     * checkbox_themeable_attribute_color at 2131099833; themeable sorts before tinit because h
     * comes before i.
     */
    public static final int checkbox_tinit_dark_theme;
    public static final int circle_new_message = 2131099843;
    /**
     * colorAccent sorts after circle_new_message and before common_google_signin_btn_text_dark
     * because the comparison goes letter by letter (i before o, then l before m), so its value
     * 2131099865 sits between 2131099843 and 2131099924.
     */
    public static final int colorAccent = 2131099865;
    public static final int colorPrimary = 2131099866;
    public static final int colorPrimaryDark = 2131099867;
    /**
     * The eleven common_google_signin_btn names take the unbroken run 2131099924 through
     * 2131099934, with dark variants before light and tint last.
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
    public static final int design_bottom_navigation_shadow_color = 2131099978;
    public static final int design_box_stroke_color = 2131099979;
    /**
     * The design_dark_default_color names and the design_default_color names below carry the same
     * thirteen suffixes in the same order, so each plain value is thirteen above its dark
     * counterpart, such as 2131099980 and 2131099993 for background. That spacing holds for these
     * fields only and is no formula.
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
     * This run of thirteen ends at 2131100005 with design_default_color_surface, and design_error
     * continues at 2131100006 without a gap.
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
    /**
     * Blank final given 2131100032 in the static initializer. A first read of it from another
     * class triggers this class's initialization, so the read returns the assigned value, not the
     * default zero.
     */
    public static final int error;
    /**
     * Assigned 2131100033 in the static initializer, one below error_color_material_dark at
     * 2131100034, so error, error_background and error_color_material_dark keep the name order in
     * their values.
     */
    public static final int error_background;
    public static final int error_color_material_dark = 2131100034;
    public static final int error_color_material_light = 2131100035;
    public static final int foreground_material_dark = 2131100037;
    public static final int foreground_material_light = 2131100038;
    /**
     * grey is 2131100051 and grey_light is 2131100075, a gap of twenty-four, so names that are
     * neighbours in the list can be far apart in value.
     */
    public static final int grey = 2131100051;
    public static final int grey_light = 2131100075;
    /**
     * Set to 2131100080 in the static initializer. It precedes highlighted_text_material_dark at
     * 2131100083 because the comparison is case-sensitive and uppercase C sorts before lowercase
     * e.
     */
    public static final int highlightColor;
    public static final int highlighted_text_material_dark = 2131100083;
    public static final int highlighted_text_material_light = 2131100084;
    public static final int history_flag_closed = 2131100085;
    public static final int history_flag_open = 2131100086;
    public static final int ic_testlauncher_background = 2131100088;
    public static final int loading_background = 2131100122;
    public static final int material_blue_grey_800 = 2131100125;
    public static final int material_blue_grey_900 = 2131100126;
    public static final int material_blue_grey_950 = 2131100127;
    public static final int material_deep_teal_200 = 2131100128;
    public static final int material_deep_teal_500 = 2131100129;
    public static final int material_grey_100 = 2131100130;
    public static final int material_grey_300 = 2131100131;
    /**
     * material_grey_50 falls between material_grey_300 and material_grey_600, at 2131100132,
     * because names compare character by character and 5 follows 3, not by the numeric size of the
     * suffix.
     */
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
    /**
     * msal_loading sits at 2131100160, skipping 2131100153 to 2131100159 after
     * material_slider_thumb_color at 2131100152.
     */
    public static final int msal_loading = 2131100160;
    /**
     * The fifty-one mtrl_ names from here to mtrl_textinput_hovered_box_stroke_color fill the
     * unbroken run 2131100161 through 2131100211.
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

    /**
     * The blank line above does not break the sequence: mtrl_chip_background_color continues at
     * 2131100177, right after mtrl_card_view_ripple at 2131100176.
     */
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
    /**
     * Values resume at 2131100225 after the mtrl_ run ends at 2131100211.
     */
    public static final int notification_action_color_filter = 2131100225;
    public static final int notification_icon_bg_color = 2131100226;
    public static final int only_for_test = 2131100230;
    /**
     * The eight primary_ names pair dark and light on consecutive values from 2131100266 to
     * 2131100273, ordered primary_dark_material, primary_material, primary_text_default and then
     * primary_text_disabled.
     */
    public static final int primary_dark_material_dark = 2131100266;
    public static final int primary_dark_material_light = 2131100267;
    public static final int primary_material_dark = 2131100268;
    public static final int primary_material_light = 2131100269;
    public static final int primary_text_default_material_dark = 2131100270;
    public static final int primary_text_default_material_light = 2131100271;
    public static final int primary_text_disabled_material_dark = 2131100272;
    public static final int primary_text_disabled_material_light = 2131100273;
    public static final int radiobutton_themeable_attribute_color = 2131100294;
    public static final int red = 2131100305;
    public static final int ripple_material_dark = 2131100330;
    public static final int ripple_material_light = 2131100331;
    public static final int secondary_text_default_material_dark = 2131100345;
    public static final int secondary_text_default_material_light = 2131100346;
    public static final int secondary_text_disabled_material_dark = 2131100347;
    public static final int secondary_text_disabled_material_light = 2131100348;
    public static final int soft_grey = 2131100357;
    /**
     * Blank final set to 2131100366 in the static initializer, between soft_grey at 2131100357 and
     * switch_thumb_disabled_material_dark at 2131100368.
     */
    public static final int success_background;
    public static final int switch_thumb_disabled_material_dark = 2131100368;
    public static final int switch_thumb_disabled_material_light = 2131100369;
    public static final int switch_thumb_material_dark = 2131100370;
    public static final int switch_thumb_material_light = 2131100371;
    public static final int switch_thumb_normal_material_dark = 2131100372;
    public static final int switch_thumb_normal_material_light = 2131100373;
    public static final int test_mtrl_calendar_day = 2131100378;
    public static final int test_mtrl_calendar_day_selected = 2131100379;
    public static final int text_label = 2131100382;
    public static final int tickets_title = 2131100386;
    public static final int tooltip_background_dark = 2131100399;
    public static final int tooltip_background_light = 2131100400;
    /**
     * The three transparent names take 2131100402, 2131100404 and 2131100405, skipping 2131100403,
     * so transparent_end and transparent_start are adjacent while transparent itself stands one
     * apart.
     */
    public static final int transparent = 2131100402;
    public static final int transparent_end = 2131100404;
    public static final int transparent_start = 2131100405;
    public static final int view_disabled = 2131100412;
    public static final int white = 2131100416;
    public static final int white_transparent = 2131100417;
    /**
     * Blank final set to 2131100418 in the static initializer, filling the single value between
     * white_transparent at 2131100417 and zendesk_error_feedback at 2131100419.
     */
    public static final int yellow_bees;
    /**
     * The ten zendesk_ names take the unbroken run 2131100419 through 2131100428, and 2131100428
     * on zendesk_white_background is the largest value in the class.
     */
    public static final int zendesk_error_feedback = 2131100419;
    public static final int zendesk_gray_text = 2131100420;
    public static final int zendesk_submit_button_disabled = 2131100421;
    public static final int zendesk_submit_button_disabled_text = 2131100422;
    public static final int zendesk_submit_button_enabled = 2131100423;
    public static final int zendesk_submit_button_enabled_text = 2131100424;
    public static final int zendesk_success_feedback = 2131100425;
    public static final int zendesk_tablayout_selected_text = 2131100426;
    public static final int zendesk_tablayout_text = 2131100427;
    public static final int zendesk_white_background = 2131100428;

    static {
        // Runs once, when the class is initialized, and must assign each of the eight blank finals
        // exactly once, since Java rejects a static final field that is left unassigned or
        // assigned twice. The order of the assignments here does not matter because none reads
        // another.
        bg_chip_state_list = 2131099755;
        bg_close_icon_state_list = 2131099756;
        checkbox_tinit_dark_theme = 2131099834;
        error = 2131100032;
        error_background = 2131100033;
        highlightColor = 2131100080;
        success_background = 2131100366;
        yellow_bees = 2131100418;
    }
}

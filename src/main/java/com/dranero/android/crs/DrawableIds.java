/*
 * Holds a flat table of named int constants, one value per name, with no methods and no
 * per-instance state; other code reads them as static fields of this class. Most are set inline,
 * but thirteen are blank finals that get their values in the static initializer at the end, and
 * Java treats the two kinds differently. Inline ones are compile-time constants copied into the
 * calling code, while the blank finals are read from this class at run time and cause it to
 * initialize. Values rise with declaration order, leave gaps, and no two names share a value.
 */
package com.dranero.android.crs;

/**
 * The class is final, so it cannot be subclassed, and since every member is static there is
 * nothing to keep per instance. Callers only ever need the class name to reach a value.
 */
public final class DrawableIds {
    /**
     * Each field with an initializer like this one is a constant variable, so it can serve as a
     * switch case label or an annotation element value. Its number is copied into callers when
     * they are compiled, so if a value here changes, those callers must be recompiled or they keep
     * the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    /**
     * From the first entry through abc_vector_test the values step by exactly one per line, for
     * example 2131230727, 2131230728 and so on up to 2131230812. That gives 86 consecutive numbers
     * for 86 names.
     */
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * The value jumps from 2131230812 on the line before to 2131230834 here. The 21 numbers from
     * 2131230813 to 2131230833 have no name in this class, so a lookup by number in that range
     * finds nothing here.
     */
    public static final int avd_hide_password = 2131230834;
    public static final int avd_show_password = 2131230835;
    /**
     * This is a blank final with no initializer, and it takes the value 2131230880 from the static
     * block below. Because it is not a constant variable, it cannot be used as a case label, and
     * callers read the field at run time. A changed value therefore reaches them without
     * recompiling them, unlike the inline entries.
     */
    public static final int bg_category_area;
    public static final int bg_edit_text_default;
    public static final int bg_edit_text_empty;
    public static final int bg_edit_text_error;
    /**
     * This inline entry, 2131230885, sits between the blank finals ending at 2131230883 and
     * starting again at 2131230886. Numeric order therefore holds across both styles of
     * initialization, and 2131230884 has no name.
     */
    public static final int bg_error_message = 2131230885;
    /**
     * These two blank finals receive 2131230886 and 2131230887 in the static block. That places
     * them just after bg_error_message and just before bg_information_view at 2131230889, which
     * leaves 2131230888 unnamed.
     */
    public static final int bg_history_row_closed;
    public static final int bg_history_row_open;
    public static final int bg_information_view = 2131230889;
    /**
     * These two values, 2131230890 and 2131230891, are adjacent, like most neighbouring names in
     * this run.
     */
    public static final int bg_multi_button = 2131230890;
    public static final int bg_multi_button_pressed = 2131230891;
    public static final int bg_options_area = 2131230892;
    public static final int bg_rate_my_service_button = 2131230893;
    public static final int bg_selected_option = 2131230894;
    /**
     * These three blank finals take 2131230895 through 2131230897, continuing right after
     * bg_selected_option at 2131230894. The next inline value then jumps to 2131230906.
     */
    public static final int bg_text_area;
    public static final int bg_text_area_error;
    public static final int bg_text_area_focused;
    public static final int btn_checkbox_checked_mtrl = 2131230906;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230907;
    public static final int btn_checkbox_unchecked_mtrl = 2131230908;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230909;
    /**
     * After 2131230909 on the line before, the numbers skip to 2131230924. Values need not be
     * contiguous, so no code should compute one name's value from another by adding an offset.
     */
    public static final int btn_radio_off_mtrl = 2131230924;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230925;
    public static final int btn_radio_on_mtrl = 2131230926;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230927;
    public static final int button_state_disabled = 2131230956;
    public static final int button_state_enabled = 2131230957;
    public static final int circular_shape = 2131230977;
    /**
     * This group runs without gaps from 2131230995 through 2131231013, which is nineteen
     * consecutive values.
     */
    public static final int common_full_open_on_phone = 2131230995;
    public static final int common_google_signin_btn_icon_dark = 2131230996;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230997;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230998;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230999;
    public static final int common_google_signin_btn_icon_disabled = 2131231000;
    public static final int common_google_signin_btn_icon_light = 2131231001;
    public static final int common_google_signin_btn_icon_light_focused = 2131231002;
    public static final int common_google_signin_btn_icon_light_normal = 2131231003;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231004;
    public static final int common_google_signin_btn_text_dark = 2131231005;
    public static final int common_google_signin_btn_text_dark_focused = 2131231006;
    public static final int common_google_signin_btn_text_dark_normal = 2131231007;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231008;
    public static final int common_google_signin_btn_text_disabled = 2131231009;
    public static final int common_google_signin_btn_text_light = 2131231010;
    public static final int common_google_signin_btn_text_light_focused = 2131231011;
    public static final int common_google_signin_btn_text_light_normal = 2131231012;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231013;
    public static final int ctf_shape_edit_text_focus = 2131231017;
    public static final int ctf_shape_to_edit_text_default = 2131231018;
    public static final int ctf_shape_to_edit_text_error = 2131231019;
    public static final int custom_button_state_disabled = 2131231022;
    public static final int custom_button_state_enabled = 2131231023;
    public static final int custom_button_state_enabled_white = 2131231024;
    public static final int custom_selector_button_white = 2131231031;
    public static final int custom_selector_df_submit_button = 2131231032;
    public static final int custom_selector_df_text_color = 2131231033;
    public static final int custom_selector_submit_button = 2131231034;
    public static final int design_bottom_navigation_item_background = 2131231042;
    public static final int design_fab_background = 2131231043;
    public static final int design_ic_visibility = 2131231044;
    public static final int design_ic_visibility_off = 2131231045;
    public static final int design_password_eye = 2131231046;
    public static final int design_snackbar_background = 2131231047;
    public static final int dialog_background = 2131231048;
    public static final int empty_logo_for_country = 2131231067;
    public static final int googleg_disabled_color_18 = 2131231074;
    public static final int googleg_standard_color_18 = 2131231075;
    public static final int ic_arrow_drop_down_black = 2131231096;
    public static final int ic_attach_file = 2131231098;
    public static final int ic_close_black = 2131231123;
    public static final int ic_close_white = 2131231126;
    /**
     * These two blank finals get 2131231129 and 2131231136 in the static block. That keeps them
     * between ic_close_white at 2131231126 and ic_launcher_background at 2131231154, so the
     * numeric order follows the alphabetical order of the names.
     */
    public static final int ic_date_range;
    public static final int ic_error;
    public static final int ic_launcher_background = 2131231154;
    public static final int ic_launcher_foreground = 2131231155;
    public static final int ic_local_shipping_black = 2131231156;
    public static final int ic_mtrl_checked_circle = 2131231160;
    public static final int ic_mtrl_chip_checked_black = 2131231161;
    public static final int ic_mtrl_chip_checked_circle = 2131231162;
    public static final int ic_mtrl_chip_close_circle = 2131231163;
    public static final int ic_search_black = 2131231178;
    public static final int ic_selected = 2131231179;
    public static final int ic_send = 2131231180;
    public static final int ic_send_disabled = 2131231181;
    /**
     * This blank final gets 2131231183, which falls between ic_send_disabled at 2131231181 and
     * ic_testlauncher_foreground at 2131231184.
     */
    public static final int ic_success;
    public static final int ic_testlauncher_foreground = 2131231184;
    public static final int item_divider = 2131231200;
    public static final int material_ic_calendar_black_24dp = 2131231233;
    public static final int material_ic_clear_black_24dp = 2131231234;
    public static final int material_ic_edit_black_24dp = 2131231235;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231236;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231237;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231238;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231239;
    public static final int mtrl_dialog_background = 2131231241;
    public static final int mtrl_dropdown_arrow = 2131231242;
    public static final int mtrl_ic_arrow_drop_down = 2131231243;
    public static final int mtrl_ic_arrow_drop_up = 2131231244;
    public static final int mtrl_ic_cancel = 2131231245;
    public static final int mtrl_ic_error = 2131231246;
    public static final int mtrl_popupmenu_background = 2131231247;
    public static final int mtrl_popupmenu_background_dark = 2131231248;
    public static final int mtrl_tabs_default_indicator = 2131231249;
    public static final int navigation_empty_icon = 2131231252;
    /**
     * This blank final gets 2131231253, one above navigation_empty_icon at 2131231252. The inline
     * entry after it resumes at 2131231256.
     */
    public static final int new_message_indicator;
    public static final int notification_action_background = 2131231256;
    public static final int notification_bg = 2131231257;
    public static final int notification_bg_low = 2131231258;
    public static final int notification_bg_low_normal = 2131231259;
    public static final int notification_bg_low_pressed = 2131231260;
    public static final int notification_bg_normal = 2131231261;
    public static final int notification_bg_normal_pressed = 2131231262;
    public static final int notification_icon_background = 2131231263;
    /**
     * Here the numbers skip 2131231264: notification_icon_background is 2131231263 and this entry
     * is 2131231265.
     */
    public static final int notification_template_icon_bg = 2131231265;
    public static final int notification_template_icon_low_bg = 2131231266;
    public static final int notification_tile_bg = 2131231267;
    public static final int notify_panel_notification_icon_bg = 2131231268;
    public static final int notify_shape = 2131231269;
    public static final int radio_button_new_ticket = 2131231330;
    public static final int selector_button_white_text_color = 2131231411;
    public static final int selector_submit_button = 2131231412;
    public static final int selector_submit_button_text_color = 2131231413;
    public static final int send_button = 2131231414;
    public static final int test_custom_background = 2131231435;
    public static final int tooltip_frame_dark = 2131231448;
    public static final int tooltip_frame_light = 2131231449;
    public static final int zendesk_hs_row_flag_closed = 2131231470;
    /**
     * This is the last and highest value in the class, 2131231471, one above the entry before it.
     */
    public static final int zendesk_hs_row_flag_open = 2131231471;

    static {
        // The assignments follow the same order as the declarations above, and each value fits
        // numerically between its inline neighbours. For example, 2131230880 through 2131230883
        // come before bg_error_message at 2131230885.
        bg_category_area = 2131230880;
        bg_edit_text_default = 2131230881;
        bg_edit_text_empty = 2131230882;
        bg_edit_text_error = 2131230883;
        bg_history_row_closed = 2131230886;
        bg_history_row_open = 2131230887;
        bg_text_area = 2131230895;
        bg_text_area_error = 2131230896;
        bg_text_area_focused = 2131230897;
        // These three icon values, 2131231129, 2131231136 and 2131231183, are not consecutive.
        // Each one matches its alphabetical slot among the inline ic_ entries rather than being
        // packed together.
        ic_date_range = 2131231129;
        ic_error = 2131231136;
        ic_success = 2131231183;
        // This last assignment completes the thirteen. Once the block finishes, every field in the
        // class holds its final value, and none can be reassigned.
        new_message_indicator = 2131231253;
    }
}

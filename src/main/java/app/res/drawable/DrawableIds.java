/*
 * Declares a fixed table of named int identifiers for drawable entries, so callers refer to an
 * entry by name instead of by its raw number. Most fields take a constant literal at their
 * declaration, so the compiler copies that literal into every class that reads them. Four are
 * blank finals assigned once in the static initializer, so readers fetch those at run time, after
 * the class is initialized. All values are distinct and rise strictly in declaration order, with
 * gaps between some neighbours.
 */
package app.res.drawable;

/**
 * Final, with no instance fields or methods, so it cannot be subclassed and an instance would
 * carry nothing; every entry is read through the class name. Every entry is a plain int, so two
 * names sharing a value could not be told apart by code comparing ids, and a new entry needs a
 * value not already used here.
 */
public final class DrawableIds {
    /**
     * The abc_ entries run on consecutive values, one apart. This one is 2131230727, the next is
     * 2131230728, and the run continues up to abc_vector_test at 2131230812. As a constant
     * expression, this literal is baked into calling classes at compile time, so a change here
     * reaches already compiled readers only once they are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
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
     * The sequence jumps here: abc_vector_test above is 2131230812 and this entry is 2131230822, a
     * step of ten. A value therefore cannot be derived from a field's position or from its
     * neighbour's value; it has to be read from the field itself.
     */
    public static final int alert_message_alert_icon = 2131230822;
    public static final int alert_message_background = 2131230823;
    public static final int arrow_down = 2131230833;
    public static final int avd_hide_password = 2131230834;
    public static final int avd_show_password = 2131230835;
    /**
     * Values skip again between groups, from avd_show_password at 2131230835 to 2131230906. The
     * four checkbox entries that start here are consecutive, 2131230906 through 2131230909.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230906;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230907;
    public static final int btn_checkbox_unchecked_mtrl = 2131230908;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230909;
    public static final int btn_radio_off_mtrl = 2131230924;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230925;
    public static final int btn_radio_on_mtrl = 2131230926;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230927;
    public static final int button_background_dark = 2131230947;
    public static final int button_background_light = 2131230948;
    public static final int check = 2131230969;
    public static final int circle_border = 2131230972;
    public static final int circle_solid = 2131230975;
    public static final int com_appboy_card_background = 2131230981;
    public static final int com_appboy_content_cards_rounded_corner_background = 2131230983;
    public static final int com_appboy_content_cards_unread_bar_background = 2131230984;
    public static final int com_appboy_ic_left_arrow = 2131230985;
    public static final int com_appboy_ic_right_arrow = 2131230986;
    public static final int com_appboy_icon_background = 2131230987;
    public static final int com_appboy_inappmessage_button_background = 2131230988;
    public static final int com_appboy_inappmessage_button_close = 2131230989;
    public static final int com_appboy_inappmessage_chevron = 2131230990;
    public static final int com_appboy_inappmessage_modal_background = 2131230991;
    public static final int com_appboy_inappmessage_slideup_background = 2131230992;
    /**
     * The common_ entries form an unbroken run from 2131230995 to 2131231013, nineteen values for
     * nineteen names.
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
    public static final int design_bottom_navigation_item_background = 2131231042;
    public static final int design_fab_background = 2131231043;
    public static final int design_ic_visibility = 2131231044;
    public static final int design_ic_visibility_off = 2131231045;
    public static final int design_password_eye = 2131231046;
    public static final int design_snackbar_background = 2131231047;
    public static final int empty_logo = 2131231066;
    public static final int empty_logo_for_country = 2131231067;
    public static final int googleg_disabled_color_18 = 2131231074;
    public static final int googleg_standard_color_18 = 2131231075;
    public static final int gradient_category_tile = 2131231076;
    public static final int horizontal_line_black = 2131231087;
    public static final int horizontal_line_grey = 2131231088;
    public static final int ic_bees_loading = 2131231116;
    public static final int ic_delete_white = 2131231130;
    public static final int ic_dot = 2131231133;
    /**
     * Blank final with no initializer; it gets 2131231140 in the static block below. That value
     * still fits the ascending order, between ic_dot at 2131231133 and ic_launcher_background at
     * 2131231154. The declaration is not initialized with a constant expression, so the field is
     * not a compile-time constant: readers load it at run time, and unlike its neighbours it
     * cannot serve as a case label in a switch.
     */
    public static final int ic_favorited;
    public static final int ic_launcher_background = 2131231154;
    public static final int ic_launcher_foreground = 2131231155;
    public static final int ic_mtrl_checked_circle = 2131231160;
    public static final int ic_mtrl_chip_checked_black = 2131231161;
    public static final int ic_mtrl_chip_checked_circle = 2131231162;
    public static final int ic_mtrl_chip_close_circle = 2131231163;
    /**
     * Another blank final, assigned 2131231165 in the static block, which places it between
     * ic_mtrl_chip_close_circle at 2131231163 and ic_returnable at 2131231176. The Java compiler
     * rejects the class if the static block stops assigning it or assigns it twice.
     */
    public static final int ic_no_favorited;
    public static final int ic_returnable = 2131231176;
    public static final int ic_testlauncher_foreground = 2131231184;
    public static final int icon_pinned = 2131231191;
    public static final int icon_read = 2131231192;
    public static final int icon_right = 2131231194;
    public static final int icon_unread = 2131231196;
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
    public static final int notification_action_background = 2131231256;
    public static final int notification_bg = 2131231257;
    public static final int notification_bg_low = 2131231258;
    public static final int notification_bg_low_normal = 2131231259;
    public static final int notification_bg_low_pressed = 2131231260;
    public static final int notification_bg_normal = 2131231261;
    public static final int notification_bg_normal_pressed = 2131231262;
    public static final int notification_icon_background = 2131231263;
    public static final int notification_template_icon_bg = 2131231265;
    public static final int notification_template_icon_low_bg = 2131231266;
    public static final int notification_tile_bg = 2131231267;
    public static final int notify_panel_notification_icon_bg = 2131231268;
    public static final int order_history_custom_triangle_drawable = 2131231283;
    /**
     * The quantity editor entries form one consecutive run from 2131231317 to 2131231325: four
     * values for the minus variants, four for the plus variants, then the text field background.
     */
    public static final int quantity_editor_circle_minus = 2131231317;
    public static final int quantity_editor_circle_minus_disabled = 2131231318;
    public static final int quantity_editor_circle_minus_pressed = 2131231319;
    public static final int quantity_editor_circle_minus_state = 2131231320;
    public static final int quantity_editor_circle_plus = 2131231321;
    public static final int quantity_editor_circle_plus_disabled = 2131231322;
    public static final int quantity_editor_circle_plus_pressed = 2131231323;
    public static final int quantity_editor_circle_plus_state = 2131231324;
    public static final int quantity_editor_text_field_bg = 2131231325;
    public static final int radio_button_black = 2131231329;
    public static final int red_circle = 2131231331;
    /**
     * Blank final set to 2131231391 in the static block. The round_rectangle_ entries from
     * 2131231391 to 2131231394 stay consecutive even though two of them, this one and
     * round_rectangle_grey_solid, are assigned there rather than at their declarations.
     */
    public static final int round_rectangle_blue_solid;
    public static final int round_rectangle_blue_stroke_white_solid = 2131231392;
    public static final int round_rectangle_grey = 2131231393;
    /**
     * Assigned 2131231394 in the static block, one below rounded_edges at 2131231395. Code that
     * reads it during this class's own static initialization, before that assignment runs, would
     * see the default 0.
     */
    public static final int round_rectangle_grey_solid;
    public static final int rounded_edges = 2131231395;
    public static final int test_custom_background = 2131231435;
    public static final int tooltip_frame_dark = 2131231448;
    /**
     * Last and highest value, 2131231449, one above tooltip_frame_dark at 2131231448.
     */
    public static final int tooltip_frame_light = 2131231449;

    static {
        // Runs once, when the class is initialized, for example on the first read of one of these
        // four fields. Reading a literal-initialized field does not trigger it, because that value
        // was already inlined into the reader. Each blank final must be assigned exactly once
        // here, and the assignments follow the same ascending order as the declarations.
        ic_favorited = 2131231140;
        ic_no_favorited = 2131231165;
        // A reader looking for this field's number at its declaration finds none; the value lives
        // only here, so a change here must still keep the field's place in the ascending order
        // between its neighbours.
        round_rectangle_blue_solid = 2131231391;
        round_rectangle_grey_solid = 2131231394;
    }
}

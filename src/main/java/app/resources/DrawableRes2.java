/*
 * Defines named int constants, every one of the form 0x7f08xxxx, and declares them in strictly
 * ascending numeric order, so no two fields share a value. Most fields are compile-time constants
 * that carry their value inline. Six are blank finals that receive their value in the static
 * initializer at the bottom of the class. Code that names an inline field has the number copied
 * into it by the Java compiler. Code that names a blank final reads the field at run time instead,
 * and that read first runs this class's static initializer.
 */
package app.resources;

/**
 * The class declares only static fields and no methods, so all of its behaviour is field
 * initialization. Reading an inline constant from another class does not initialize this class.
 * Only a read of one of the six blank finals causes the static block to run.
 */
public final class DrawableRes2 {

    /**
     * From here the values rise by exactly one per field, from 0x7f080007 through 0x7f08005c at
     * abc_vector_test. That makes a run of 86 consecutive numbers (0x5c minus 0x07 is 85, plus
     * one). Any class compiled against these names holds copies of the numbers. If a value here is
     * edited, those classes keep the old number until they are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    /**
     * In every field the upper 16 bits are 0x7f08, and only the lower half varies. Here it is
     * 0x0019, which is 25.
     */
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * The sequence skips nine numbers here, 0x7f08005d through 0x7f080065, and resumes at
     * 0x7f080066. Gaps like this recur throughout the class, but declaration order still tracks
     * numeric order.
     */
    public static final int alert_message_alert_icon = 0x7f080066;
    public static final int alert_message_background = 0x7f080067;
    /**
     * The values jump again, from 0x7f080067 to 0x7f080071.
     */
    public static final int arrow_down = 0x7f080071;
    public static final int avd_hide_password = 0x7f080072;
    public static final int avd_show_password = 0x7f080073;
    /**
     * The values jump from 0x7f080073 to 0x7f0800ba. This is the widest gap so far: 70 unused
     * numbers, since 0xba minus 0x73 is 71, minus one.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800ba;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800bb;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800bc;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800bd;
    public static final int btn_radio_off_mtrl = 0x7f0800cc;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800cd;
    public static final int btn_radio_on_mtrl = 0x7f0800ce;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800cf;
    /**
     * These three single fields sit at 0x7f0800f9, 0x7f0800fc and 0x7f0800ff, with two unused
     * numbers between each pair.
     */
    public static final int check = 0x7f0800f9;
    public static final int circle_border = 0x7f0800fc;
    public static final int circle_solid = 0x7f0800ff;
    /**
     * This run covers 0x7f080113 through 0x7f080125, which is 19 consecutive values with one per
     * field.
     */
    public static final int common_full_open_on_phone = 0x7f080113;
    public static final int common_google_signin_btn_icon_dark = 0x7f080114;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080115;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080116;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080117;
    public static final int common_google_signin_btn_icon_disabled = 0x7f080118;
    public static final int common_google_signin_btn_icon_light = 0x7f080119;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f08011a;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f08011b;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08011c;
    public static final int common_google_signin_btn_text_dark = 0x7f08011d;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f08011e;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f08011f;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080120;
    public static final int common_google_signin_btn_text_disabled = 0x7f080121;
    public static final int common_google_signin_btn_text_light = 0x7f080122;
    public static final int common_google_signin_btn_text_light_focused = 0x7f080123;
    public static final int common_google_signin_btn_text_light_normal = 0x7f080124;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f080125;
    /**
     * This run of six consecutive values ends at 0x7f080147.
     */
    public static final int design_bottom_navigation_item_background = 0x7f080142;
    public static final int design_fab_background = 0x7f080143;
    public static final int design_ic_visibility = 0x7f080144;
    public static final int design_ic_visibility_off = 0x7f080145;
    public static final int design_password_eye = 0x7f080146;
    public static final int design_snackbar_background = 0x7f080147;
    /**
     * The three fields that follow sit at 0x7f080162 to 0x7f080164, after a gap of six numbers.
     */
    public static final int empty_logo_for_country = 0x7f08015b;
    public static final int googleg_disabled_color_18 = 0x7f080162;
    public static final int googleg_standard_color_18 = 0x7f080163;
    public static final int gradient_category_tile = 0x7f080164;
    public static final int ic_bees_loading = 0x7f08018c;
    public static final int ic_delete_white = 0x7f08019a;
    public static final int ic_dot = 0x7f08019d;
    /**
     * These four fields take 0x7f0801b8 to 0x7f0801bb. The blank final that follows them gets
     * 0x7f0801c8, which keeps the order ascending.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0801b8;
    public static final int ic_mtrl_chip_checked_black = 0x7f0801b9;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0801ba;
    public static final int ic_mtrl_chip_close_circle = 0x7f0801bb;
    /**
     * This is a blank final with no initializer. The Java compiler requires the static block to
     * assign it exactly once. If the assignment is dropped, or made a second time, the class does
     * not compile. Because the field is not a compile-time constant, it cannot serve as a switch
     * case label or an annotation element value.
     */
    public static final int ic_returnable;
    /**
     * This value, 0x7f0801d0, comes eight above the blank final before it.
     */
    public static final int ic_testlauncher_foreground = 0x7f0801d0;
    /**
     * These seven fields run from 0x7f080201 to 0x7f080207. The number 0x7f080208 is skipped
     * before the next group starts.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f080201;
    public static final int material_ic_clear_black_24dp = 0x7f080202;
    public static final int material_ic_edit_black_24dp = 0x7f080203;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080204;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080205;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080206;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080207;
    /**
     * This run of nine values ends at 0x7f080211.
     */
    public static final int mtrl_dialog_background = 0x7f080209;
    public static final int mtrl_dropdown_arrow = 0x7f08020a;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08020b;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08020c;
    public static final int mtrl_ic_cancel = 0x7f08020d;
    public static final int mtrl_ic_error = 0x7f08020e;
    public static final int mtrl_popupmenu_background = 0x7f08020f;
    public static final int mtrl_popupmenu_background_dark = 0x7f080210;
    public static final int mtrl_tabs_default_indicator = 0x7f080211;
    public static final int navigation_empty_icon = 0x7f080214;
    /**
     * The values 0x7f080218 to 0x7f08021f are consecutive. Then 0x7f080220 is skipped, and the run
     * resumes at 0x7f080221.
     */
    public static final int notification_action_background = 0x7f080218;
    public static final int notification_bg = 0x7f080219;
    public static final int notification_bg_low = 0x7f08021a;
    public static final int notification_bg_low_normal = 0x7f08021b;
    public static final int notification_bg_low_pressed = 0x7f08021c;
    public static final int notification_bg_normal = 0x7f08021d;
    public static final int notification_bg_normal_pressed = 0x7f08021e;
    public static final int notification_icon_background = 0x7f08021f;
    public static final int notification_template_icon_bg = 0x7f080221;
    public static final int notification_template_icon_low_bg = 0x7f080222;
    public static final int notification_tile_bg = 0x7f080223;
    public static final int notify_panel_notification_icon_bg = 0x7f080224;
    /**
     * These nine fields run from 0x7f080255 to 0x7f08025d, with one per field.
     */
    public static final int quantity_editor_circle_minus = 0x7f080255;
    public static final int quantity_editor_circle_minus_disabled = 0x7f080256;
    public static final int quantity_editor_circle_minus_pressed = 0x7f080257;
    public static final int quantity_editor_circle_minus_state = 0x7f080258;
    public static final int quantity_editor_circle_plus = 0x7f080259;
    public static final int quantity_editor_circle_plus_disabled = 0x7f08025a;
    public static final int quantity_editor_circle_plus_pressed = 0x7f08025b;
    public static final int quantity_editor_circle_plus_state = 0x7f08025c;
    public static final int quantity_editor_text_field_bg = 0x7f08025d;
    /**
     * From 0x7f080268 the values stay consecutive through 0x7f080294. The six blank finals in this
     * range fill the numbers that the inline fields leave open.
     */
    public static final int rewards_button_disabled = 0x7f080268;
    public static final int rewards_button_outlined_background = 0x7f080269;
    public static final int rewards_button_outlined_disabled = 0x7f08026a;
    public static final int rewards_button_outlined_pressed = 0x7f08026b;
    public static final int rewards_button_pressed_primary = 0x7f08026c;
    public static final int rewards_button_primary_background = 0x7f08026d;
    public static final int rewards_button_shadow = 0x7f08026e;
    public static final int rewards_button_state = 0x7f08026f;
    public static final int rewards_button_text_color = 0x7f080270;
    public static final int rewards_challenge_product_quantity_background = 0x7f080271;
    public static final int rewards_edit_text = 0x7f080272;
    public static final int rewards_edit_text_disabled = 0x7f080273;
    public static final int rewards_error_layout_corner_radius = 0x7f080274;
    public static final int rewards_hub_banner = 0x7f080275;
    public static final int rewards_ic_check = 0x7f080276;
    public static final int rewards_ic_check_grey = 0x7f080277;
    public static final int rewards_ic_check_outline_green = 0x7f080278;
    public static final int rewards_ic_check_primary_color = 0x7f080279;
    public static final int rewards_ic_clear_red = 0x7f08027a;
    public static final int rewards_ic_close_24 = 0x7f08027b;
    /**
     * This blank final receives 0x7f08027c in the static block, which is exactly the one number
     * between its neighbours 0x7f08027b and 0x7f08027d. A reader of this field sees the value at
     * run time rather than a copy compiled into the reading class.
     */
    public static final int rewards_ic_close_toolbar;
    public static final int rewards_ic_error = 0x7f08027d;
    public static final int rewards_ic_info = 0x7f08027e;
    public static final int rewards_ic_minus = 0x7f08027f;
    public static final int rewards_ic_minus_disabled = 0x7f080280;
    public static final int rewards_ic_minus_pressed = 0x7f080281;
    public static final int rewards_ic_plus = 0x7f080282;
    public static final int rewards_ic_plus_disabled = 0x7f080283;
    public static final int rewards_ic_plus_pressed = 0x7f080284;
    public static final int rewards_info_layout_corner_radius = 0x7f080285;
    /**
     * This field is assigned 0x7f080286 at class load, which fills the slot between 0x7f080285 and
     * 0x7f080287.
     */
    public static final int rewards_list_divider;
    public static final int rewards_outlined_button_state = 0x7f080287;
    public static final int rewards_outlined_button_text_state = 0x7f080288;
    public static final int rewards_photo_upload_success = 0x7f080289;
    /**
     * These three blank finals take the consecutive values 0x7f08028a, 0x7f08028b and 0x7f08028c.
     * Those numbers sit between 0x7f080289 above and 0x7f08028d below.
     */
    public static final int rewards_placeholder_brands_empty;
    public static final int rewards_placeholder_gone;
    public static final int rewards_placeholder_header_empty;
    public static final int rewards_points_background = 0x7f08028d;
    public static final int rewards_points_gift_icon = 0x7f08028e;
    public static final int rewards_qty_picker_button_minus = 0x7f08028f;
    public static final int rewards_qty_picker_button_plus = 0x7f080290;
    public static final int rewards_qty_picker_edit_text = 0x7f080291;
    public static final int rewards_qty_picker_font_color = 0x7f080292;
    public static final int rewards_quantity_editor_text_field_bg = 0x7f080293;
    public static final int rewards_tab_background = 0x7f080294;
    /**
     * After 0x7f080294 the values skip ahead to 0x7f0802a3, and then to 0x7f0802cb.
     */
    public static final int rounded_edges = 0x7f0802a3;
    public static final int test_custom_background = 0x7f0802cb;
    /**
     * The last two fields hold the highest values in the class, 0x7f0802d8 and 0x7f0802d9. The
     * lower half of the final value, 0x02d9, is 729.
     */
    public static final int tooltip_frame_dark = 0x7f0802d8;
    public static final int tooltip_frame_light = 0x7f0802d9;

    // Assigned at class load, so these are not compile-time constants
    static {
        // Each statement in this block must assign a different blank final from the declarations
        // above. Assigning a field declared with an initializer, or assigning the same one twice,
        // does not compile. The block runs once, when the class is initialized.
        ic_returnable = 0x7f0801c8;
        // Here 0x7f08027c is assigned. The field's declared position already places it between
        // 0x7f08027b and 0x7f08027d.
        rewards_ic_close_toolbar = 0x7f08027c;
        // This value is 0x7f080286, one above rewards_info_layout_corner_radius and one below
        // rewards_outlined_button_state.
        rewards_list_divider = 0x7f080286;
        // Together with the next two statements, this gives three ascending consecutive values
        // starting at 0x7f08028a, in the same order the fields are declared.
        rewards_placeholder_brands_empty = 0x7f08028a;
        rewards_placeholder_gone = 0x7f08028b;
        // This is the last of the six assignments. After it, every blank final holds a value that
        // no inline field in the class also uses.
        rewards_placeholder_header_empty = 0x7f08028c;
    }
}

/*
 * Defines named int constants, each a fixed identifier for one named entry, grouped loosely by
 * name prefix, with no methods and no other state. Every field is public static final and set from
 * a literal, so it is a compile-time constant that the compiler copies into each class reading it;
 * a changed value reaches a caller only once that caller is recompiled. Being constant
 * expressions, the fields can serve as switch case labels, and since no two fields here share a
 * number, any mix of them fits in one switch without a duplicate-label error. Declaration order
 * follows neither value nor name.
 */
package app.resource.ids;

/**
 * Declared final so it cannot be subclassed; with no constructor written, the compiler adds a
 * public no-argument one, and an instance would carry no state, so callers read the fields through
 * the class name, as in DrawableIds.white.
 */
public final class DrawableIds {
    /**
     * The eighteen common_google_signin_btn fields run from 2131230996 to 2131231013, each one
     * larger by one, in the same order as their names sorted by character: icon_dark,
     * icon_dark_focused, icon_dark_normal, icon_dark_normal_background, icon_disabled, then
     * icon_light and its variants, then the text set in the same pattern.
     */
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
    /**
     * These nine fields break numeric order: the values jump from 2131231013 up to 2131231265
     * through 2131231268, drop back to 2131231090, then scatter between 2131230913 and 2131230923,
     * so nothing may rely on a field's position in this file to locate or bound its value.
     */
    public static final int notification_template_icon_bg = 2131231265;
    public static final int notification_template_icon_low_bg = 2131231266;
    public static final int notification_tile_bg = 2131231267;
    public static final int notify_panel_notification_icon_bg = 2131231268;
    public static final int ic_action_arrow_spinner = 2131231090;
    /**
     * btn_primary_background at 2131230923 sits right below btn_radio_off_mtrl at 2131230924 and
     * above btn_pressed_primary at 2131230921, matching character order where 'pre' precedes
     * 'pri', even though these lines are far apart in the file.
     */
    public static final int btn_primary_background = 2131230923;
    public static final int btn_detail_primary_background = 2131230913;
    public static final int btn_ghost_background = 2131230917;
    public static final int btn_detail_secondary_background = 2131230914;

    /**
     * Both modifier orders, public static final and public final static, produce the same kind of
     * field, so the change in spelling here alters nothing. app_theme_disable_drawable,
     * 2131230827, is one below app_theme_drawable, 2131230828, since 'i' sorts before 'r', and
     * both sit just below apple at 2131230829 because the underscore in app_ sorts before the
     * letter l.
     */
    public final static int app_theme_drawable = 2131230828;
    public final static int app_theme_disable_drawable = 2131230827;


    /**
     * The 86 abc_ fields from here through abc_vector_test form one unbroken run, 2131230727 to
     * 2131230812, so each value is the one above it plus one; for example
     * abc_ab_share_pack_mtrl_alpha at 2131230727 precedes abc_action_bar_item_background_material
     * at 2131230728 because 'ab' sorts before 'ac'.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public final static int abc_action_bar_item_background_material = 2131230728;
    public final static int abc_btn_borderless_material = 2131230729;
    public final static int abc_btn_check_material = 2131230730;
    public final static int abc_btn_check_material_anim = 2131230731;
    /**
     * The digit suffixes such as _000 and _015 are part of the names, not values; they only steer
     * sort order, so abc_btn_check_material_anim at 2131230731 comes before
     * abc_btn_check_to_on_mtrl_000 at 2131230732 since 'm' precedes 't'.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public final static int abc_btn_colored_material = 2131230734;
    public final static int abc_btn_default_mtrl_shape = 2131230735;
    public final static int abc_btn_radio_material = 2131230736;
    public final static int abc_btn_radio_material_anim = 2131230737;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public final static int abc_cab_background_internal_bg = 2131230742;
    public final static int abc_cab_background_top_material = 2131230743;
    public final static int abc_cab_background_top_mtrl_alpha = 2131230744;
    public final static int abc_control_background_material = 2131230745;
    public final static int abc_dialog_material_background = 2131230746;
    public final static int abc_edit_text_material = 2131230747;
    public final static int abc_ic_ab_back_material = 2131230748;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public final static int abc_ic_clear_material = 2131230750;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public final static int abc_ic_go_search_api_material = 2131230752;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public final static int abc_ic_menu_overflow_material = 2131230755;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public final static int abc_ic_search_api_material = 2131230759;
    public final static int abc_ic_star_black_16dp = 2131230760;
    public final static int abc_ic_star_black_36dp = 2131230761;
    public final static int abc_ic_star_black_48dp = 2131230762;
    public final static int abc_ic_star_half_black_16dp = 2131230763;
    public final static int abc_ic_star_half_black_36dp = 2131230764;
    public final static int abc_ic_star_half_black_48dp = 2131230765;
    public final static int abc_ic_voice_search_api_material = 2131230766;
    public final static int abc_item_background_holo_dark = 2131230767;
    public final static int abc_item_background_holo_light = 2131230768;
    public final static int abc_list_divider_material = 2131230769;
    public final static int abc_list_divider_mtrl_alpha = 2131230770;
    public final static int abc_list_focused_holo = 2131230771;
    public final static int abc_list_longpressed_holo = 2131230772;
    public final static int abc_list_pressed_holo_dark = 2131230773;
    public final static int abc_list_pressed_holo_light = 2131230774;
    public final static int abc_list_selector_background_transition_holo_dark = 2131230775;
    public final static int abc_list_selector_background_transition_holo_light = 2131230776;
    public final static int abc_list_selector_disabled_holo_dark = 2131230777;
    public final static int abc_list_selector_disabled_holo_light = 2131230778;
    public final static int abc_list_selector_holo_dark = 2131230779;
    public final static int abc_list_selector_holo_light = 2131230780;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public final static int abc_popup_background_mtrl_mult = 2131230782;
    public final static int abc_ratingbar_indicator_material = 2131230783;
    public final static int abc_ratingbar_material = 2131230784;
    public final static int abc_ratingbar_small_material = 2131230785;
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public final static int abc_scrubber_track_mtrl_alpha = 2131230790;
    public final static int abc_seekbar_thumb_material = 2131230791;
    public final static int abc_seekbar_tick_mark_material = 2131230792;
    public final static int abc_seekbar_track_material = 2131230793;
    public final static int abc_spinner_mtrl_am_alpha = 2131230794;
    public final static int abc_spinner_textfield_background_material = 2131230795;
    public final static int abc_switch_thumb_material = 2131230796;
    public final static int abc_switch_track_mtrl_alpha = 2131230797;
    public final static int abc_tab_indicator_material = 2131230798;
    public final static int abc_tab_indicator_mtrl_alpha = 2131230799;
    public final static int abc_text_cursor_material = 2131230800;
    /**
     * The abc_text_select_handle fields, 2131230801 to 2131230806, come before every abc_textfield
     * field, 2131230807 to 2131230811, because the underscore after text sorts below the letter f.
     */
    public final static int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public final static int abc_text_select_handle_left_mtrl_light = 2131230802;
    public final static int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public final static int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public final static int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public final static int abc_text_select_handle_right_mtrl_light = 2131230806;
    public final static int abc_textfield_activated_mtrl_alpha = 2131230807;
    public final static int abc_textfield_default_mtrl_alpha = 2131230808;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public final static int abc_textfield_search_material = 2131230811;
    public final static int abc_vector_test = 2131230812;

    /**
     * No field in this class holds any value from 2131230813 to 2131230819, so code must not step
     * from abc_vector_test to alabaster by adding one; the same holds at each later jump, such as
     * from 2131230823 to 2131230827.
     */
    public final static int alabaster = 2131230820;
    public final static int alert_message_alert_icon = 2131230822;
    public final static int alert_message_background = 2131230823;

    public final static int apple = 2131230829;
    public final static int apple_disable = 2131230830;
    public final static int apple_pressed = 2131230831;
    public final static int arrow_down = 2131230833;
    public final static int avd_hide_password = 2131230834;
    public final static int avd_show_password = 2131230835;

    public final static int bg_info_view = 2131230888;
    public final static int btn_checkbox_checked_mtrl = 2131230906;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230907;
    public final static int btn_checkbox_unchecked_mtrl = 2131230908;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230909;

    public final static int btn_disable = 2131230915;

    public final static int btn_pressed_primary = 2131230921;

    public final static int btn_radio_off_mtrl = 2131230924;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131230925;
    public final static int btn_radio_on_mtrl = 2131230926;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131230927;
    public final static int btn_selector = 2131230929;

    public final static int button_disable = 2131230952;
    public final static int calypso = 2131230960;
    public final static int calypso_disable = 2131230961;
    public final static int calypso_pressed = 2131230962;
    public final static int check = 2131230969;


    public final static int circle_border = 2131230972;

    public final static int circle_solid = 2131230975;
    /**
     * The eleven com_appboy fields skip 2131230982 between com_appboy_card_background and the
     * content_cards pair, and all sort below common_full_open_on_phone at 2131230995 because com_
     * sorts before comm.
     */
    public final static int com_appboy_card_background = 2131230981;
    public final static int com_appboy_content_cards_rounded_corner_background = 2131230983;
    public final static int com_appboy_content_cards_unread_bar_background = 2131230984;
    public final static int com_appboy_ic_left_arrow = 2131230985;
    public final static int com_appboy_ic_right_arrow = 2131230986;
    public final static int com_appboy_icon_background = 2131230987;
    public final static int com_appboy_inappmessage_button_background = 2131230988;
    public final static int com_appboy_inappmessage_button_close = 2131230989;
    public final static int com_appboy_inappmessage_chevron = 2131230990;
    public final static int com_appboy_inappmessage_modal_background = 2131230991;
    public final static int com_appboy_inappmessage_slideup_background = 2131230992;


    public final static int common_full_open_on_phone = 2131230995;



    public final static int cross_icn = 2131231016;


    public final static int design_bottom_navigation_item_background = 2131231042;
    public final static int design_fab_background = 2131231043;
    public final static int design_ic_visibility = 2131231044;
    public final static int design_ic_visibility_off = 2131231045;
    public final static int design_password_eye = 2131231046;
    public final static int design_snackbar_background = 2131231047;


    public final static int empty_logo_for_country = 2131231067;

    public final static int googleg_disabled_color_18 = 2131231074;
    public final static int googleg_standard_color_18 = 2131231075;
    public final static int gradient_category_tile = 2131231076;

    public final static int grey_chateau = 2131231085;

    /**
     * sort_up, 2131231422, is declared before sort_down, 2131231421, yet holds the larger value,
     * because 'd' sorts before 'u'; both sit between silver at 2131231419 and spinner_custom at
     * 2131231423, far from their place in the file.
     */
    public final static int sort_up = 2131231422;
    public final static int sort_down = 2131231421;
    public final static int ic_bank_slip = 2131231105;

    public final static int ic_bees_loading = 2131231116;


    public final static int ic_delete_white = 2131231130;


    public final static int ic_dot = 2131231133;
    public final static int ic_info_blue = 2131231148;

    public final static int ic_keyboard_arrow_down_white_24dp = 2131231152;
    public final static int ic_keyboard_arrow_right_black_24dp = 2131231153;
    /**
     * ic_mtrl_checked_circle, 2131231160, comes just before ic_mtrl_chip_checked_black,
     * 2131231161, since 'che' sorts before 'chi'; the chip trio then runs black, circle,
     * close_circle in character order.
     */
    public final static int ic_mtrl_checked_circle = 2131231160;
    public final static int ic_mtrl_chip_checked_black = 2131231161;
    public final static int ic_mtrl_chip_checked_circle = 2131231162;
    public final static int ic_mtrl_chip_close_circle = 2131231163;

    public final static int ic_phone = 2131231168;
    public final static int ic_pix = 2131231169;
    public final static int ic_pix_check = 2131231170;
    public final static int ic_pix_logo = 2131231171;
    public final static int ic_pix_mini = 2131231172;


    public final static int ic_qr_code = 2131231174;


    /**
     * icon_pinned, 2131231191, sorts after every ic_ field, the last being ic_qr_code at
     * 2131231174, because the underscore in ic_ sorts before the letter o.
     */
    public final static int icon_pinned = 2131231191;
    public final static int icon_read = 2131231192;

    public final static int icon_unread = 2131231196;
    public final static int include_divider = 2131231197;


    public final static int lighting_yellow = 2131231218;
    public final static int lighting_yellow_disable = 2131231219;
    public final static int lighting_yellow_pressed = 2131231220;

    public final static int material_ic_calendar_black_24dp = 2131231233;
    public final static int material_ic_clear_black_24dp = 2131231234;
    public final static int material_ic_edit_black_24dp = 2131231235;
    public final static int material_ic_keyboard_arrow_left_black_24dp = 2131231236;
    public final static int material_ic_keyboard_arrow_right_black_24dp = 2131231237;
    public final static int material_ic_menu_arrow_down_black_24dp = 2131231238;
    public final static int material_ic_menu_arrow_up_black_24dp = 2131231239;
    public final static int mine_shaft = 2131231240;
    public final static int mtrl_dialog_background = 2131231241;
    public final static int mtrl_dropdown_arrow = 2131231242;
    public final static int mtrl_ic_arrow_drop_down = 2131231243;
    public final static int mtrl_ic_arrow_drop_up = 2131231244;
    public final static int mtrl_ic_cancel = 2131231245;
    public final static int mtrl_ic_error = 2131231246;
    public final static int mtrl_popupmenu_background = 2131231247;
    public final static int mtrl_popupmenu_background_dark = 2131231248;
    public final static int mtrl_tabs_default_indicator = 2131231249;
    public final static int navigation_empty_icon = 2131231252;

    public final static int nobel = 2131231254;
    /**
     * The notification_ fields here, 2131231256 to 2131231263, and notification_template_icon_bg
     * and notification_tile_bg near the top at 2131231265 and 2131231267 form one name-ordered
     * sequence split across the file, with notification_template_icon_low_bg at 2131231266 between
     * them.
     */
    public final static int notification_action_background = 2131231256;
    public final static int notification_bg = 2131231257;
    public final static int notification_bg_low = 2131231258;
    public final static int notification_bg_low_normal = 2131231259;
    public final static int notification_bg_low_pressed = 2131231260;
    public final static int notification_bg_normal = 2131231261;
    public final static int notification_bg_normal_pressed = 2131231262;
    public final static int notification_icon_background = 2131231263;

    /**
     * offlineMode breaks the lowercase underscore style but still fits the character ordering: its
     * 2131231270 falls between notify_panel_notification_icon_bg at 2131231268 and pix_edit_text
     * at 2131231301, and the capital M plays no part because the first letter already decides.
     */
    public final static int offlineMode = 2131231270;


    public final static int pix_edit_text = 2131231301;

    public final static int primary_btn_state = 2131231308;


    /**
     * The nine quantity_editor fields run without a break from 2131231317 to 2131231325; each
     * minus and plus set goes plain, disabled, pressed, state, and the text field background sorts
     * last because 'text' follows 'circle'.
     */
    public final static int quantity_editor_circle_minus = 2131231317;
    public final static int quantity_editor_circle_minus_disabled = 2131231318;
    public final static int quantity_editor_circle_minus_pressed = 2131231319;
    public final static int quantity_editor_circle_minus_state = 2131231320;
    public final static int quantity_editor_circle_plus = 2131231321;
    public final static int quantity_editor_circle_plus_disabled = 2131231322;
    public final static int quantity_editor_circle_plus_pressed = 2131231323;
    public final static int quantity_editor_circle_plus_state = 2131231324;
    public final static int quantity_editor_text_field_bg = 2131231325;

    public final static int rounded_edges = 2131231395;

    public final static int silver = 2131231419;
    public final static int spinner_custom = 2131231423;
    public final static int spinner_custom_background = 2131231424;
    public final static int test_custom_background = 2131231435;

    public final static int tooltip_frame_dark = 2131231448;
    public final static int tooltip_frame_light = 2131231449;
    /**
     * transparentColor, 2131231452, sorts after tooltip_frame_light, 2131231449, because 'r'
     * follows 'o' in the second letter; the capital C does not affect its place.
     */
    public final static int transparentColor = 2131231452;
    /**
     * white holds 2131231468, the largest value in this class, while abc_ab_share_pack_mtrl_alpha
     * holds the smallest, 2131230727; every other field lies between the two.
     */
    public final static int white = 2131231468;


}

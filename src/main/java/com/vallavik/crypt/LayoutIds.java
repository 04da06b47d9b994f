/*
 * Maps 55 layout names to the int ids 2130903040 through 2130903094, each one above the field
 * before it in ASCII name order. The class holds only static non-final fields, read by name, with
 * no methods or state.
 */
package com.vallavik.crypt;

public final class LayoutIds {
    /**
     * Base value. A field's id is this value plus its offset in lines; for example activity_main,
     * 27 lines down, is 2130903040 + 27 = 2130903067.
     */
    public static int abs__action_bar_home = 2130903040;
    public static int abs__action_bar_tab = 2130903041;
    public static int abs__action_bar_tab_bar_view = 2130903042;
    public static int abs__action_bar_title_item = 2130903043;
    public static int abs__action_menu_item_layout = 2130903044;
    public static int abs__action_menu_layout = 2130903045;
    public static int abs__action_mode_bar = 2130903046;
    public static int abs__action_mode_close_item = 2130903047;
    public static int abs__activity_chooser_view = 2130903048;
    public static int abs__activity_chooser_view_list_item = 2130903049;
    public static int abs__list_menu_item_checkbox = 2130903050;
    public static int abs__list_menu_item_icon = 2130903051;
    public static int abs__list_menu_item_radio = 2130903052;
    public static int abs__popup_menu_item_layout = 2130903053;
    public static int abs__screen_action_bar = 2130903054;
    public static int abs__screen_action_bar_overlay = 2130903055;
    public static int abs__screen_simple = 2130903056;
    public static int abs__screen_simple_overlay_action_mode = 2130903057;
    public static int abs__search_dropdown_item_icons_2line = 2130903058;
    public static int abs__search_view = 2130903059;
    public static int abs__simple_dropdown_hint = 2130903060;
    public static int actionbar_balance_button = 2130903061;
    public static int actionbar_camera_button = 2130903062;
    public static int actionbar_title = 2130903063;
    public static int activity_category = 2130903064;
    public static int activity_debug = 2130903065;
    public static int activity_history = 2130903066;
    public static int activity_main = 2130903067;
    /**
     * activity_main_twopanes directly follows activity_main because a name sorts before any longer
     * name it is a prefix of, so the two ids differ by exactly one (2130903067 and 2130903068).
     */
    public static int activity_main_twopanes = 2130903068;
    public static int activity_migration = 2130903069;
    public static int activity_signin = 2130903070;
    public static int activity_signup = 2130903071;
    public static int activity_splash = 2130903072;
    public static int app_picker_list_item = 2130903073;
    public static int contact_detail_fragment = 2130903074;
    public static int contact_detail_item = 2130903075;
    public static int contact_list_fragment = 2130903076;
    public static int contact_list_item = 2130903077;
    public static int fragment_category = 2130903078;
    public static int fragment_debug_preferences = 2130903079;
    public static int fragment_debug_signin = 2130903080;
    public static int fragment_payment = 2130903081;
    public static int fragment_search = 2130903082;
    public static int fragment_validate_dialog = 2130903083;
    public static int group_history = 2130903084;
    public static int row_category = 2130903085;
    public static int row_history = 2130903086;
    public static int row_migration = 2130903087;
    public static int row_search_suggest = 2130903088;
    public static int row_spinner = 2130903089;
    /**
     * The sherlock_ names sort after the row_ names because 's' follows 'r', giving 2130903090 and
     * 2130903091.
     */
    public static int sherlock_spinner_dropdown_item = 2130903090;
    public static int sherlock_spinner_item = 2130903091;
    /**
     * zxing_capture and zxing_encode also exist in MenuIds with other values (2131623939 and
     * 2131623940). The class named in a reference therefore decides which id it gets.
     */
    public static int zxing_capture = 2130903092;
    public static int zxing_encode = 2130903093;
    public static int zxing_help = 2130903094;
}

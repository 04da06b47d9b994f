/*
 * Maps each drawable name to an int id through 158 public static fields. The values run from
 * 2130837504 to 2130837661, and each field is exactly one above the line before it. The fields are
 * listed in ASCII order of their names, so name position and value rise together. The class holds
 * only these values, with no methods and no other state, and code reads an id by its field name.
 */
package com.vallavik.crypt;

/**
 * The fields are static but not final, so they are not compile-time constants. That means they
 * cannot serve as switch case labels, each read fetches the current value, and an assignment
 * anywhere would change what every later reader sees.
 */
public final class DrawableIds {
    /**
     * First and lowest value. Every later field is this value plus its distance in lines; for
     * example abs__ic_clear, 34 lines down, is 2130837504 + 34 = 2130837538.
     */
    public static int abs__ab_bottom_solid_dark_holo = 2130837504;
    public static int abs__ab_bottom_solid_inverse_holo = 2130837505;
    public static int abs__ab_bottom_solid_light_holo = 2130837506;
    public static int abs__ab_bottom_transparent_dark_holo = 2130837507;
    public static int abs__ab_bottom_transparent_light_holo = 2130837508;
    public static int abs__ab_share_pack_holo_dark = 2130837509;
    public static int abs__ab_share_pack_holo_light = 2130837510;
    /**
     * Here the shade word sits mid-name, yet dark still sorts before light. So
     * abs__ab_solid_dark_holo (2130837511) and abs__ab_solid_light_holo (2130837512) land on
     * adjacent ids, with abs__ab_solid_shadow_holo after them because 'l' sorts before 's'.
     */
    public static int abs__ab_solid_dark_holo = 2130837511;
    public static int abs__ab_solid_light_holo = 2130837512;
    public static int abs__ab_solid_shadow_holo = 2130837513;
    public static int abs__ab_stacked_solid_dark_holo = 2130837514;
    public static int abs__ab_stacked_solid_light_holo = 2130837515;
    public static int abs__ab_stacked_transparent_dark_holo = 2130837516;
    public static int abs__ab_stacked_transparent_light_holo = 2130837517;
    public static int abs__ab_transparent_dark_holo = 2130837518;
    public static int abs__ab_transparent_light_holo = 2130837519;
    /**
     * Names ending in _holo_dark and _holo_light pair up on adjacent lines, dark first because 'd'
     * sorts before 'l'. Each light id is therefore its dark id plus one: 2130837520 here and
     * 2130837521 on the next line.
     */
    public static int abs__activated_background_holo_dark = 2130837520;
    public static int abs__activated_background_holo_light = 2130837521;
    public static int abs__btn_cab_done_default_holo_dark = 2130837522;
    public static int abs__btn_cab_done_default_holo_light = 2130837523;
    public static int abs__btn_cab_done_focused_holo_dark = 2130837524;
    public static int abs__btn_cab_done_focused_holo_light = 2130837525;
    public static int abs__btn_cab_done_holo_dark = 2130837526;
    public static int abs__btn_cab_done_holo_light = 2130837527;
    public static int abs__btn_cab_done_pressed_holo_dark = 2130837528;
    public static int abs__btn_cab_done_pressed_holo_light = 2130837529;
    public static int abs__cab_background_bottom_holo_dark = 2130837530;
    public static int abs__cab_background_bottom_holo_light = 2130837531;
    public static int abs__cab_background_top_holo_dark = 2130837532;
    public static int abs__cab_background_top_holo_light = 2130837533;
    public static int abs__ic_ab_back_holo_dark = 2130837534;
    public static int abs__ic_ab_back_holo_light = 2130837535;
    public static int abs__ic_cab_done_holo_dark = 2130837536;
    public static int abs__ic_cab_done_holo_light = 2130837537;
    /**
     * abs__ic_clear comes before abs__ic_clear_disabled because a name sorts before every longer
     * name it is a prefix of. The same rule places abs__ic_go before
     * abs__ic_go_search_api_holo_light and abs__ic_search before abs__ic_search_api_holo_light.
     */
    public static int abs__ic_clear = 2130837538;
    public static int abs__ic_clear_disabled = 2130837539;
    public static int abs__ic_clear_holo_light = 2130837540;
    public static int abs__ic_clear_normal = 2130837541;
    public static int abs__ic_clear_search_api_disabled_holo_light = 2130837542;
    public static int abs__ic_clear_search_api_holo_light = 2130837543;
    public static int abs__ic_commit_search_api_holo_dark = 2130837544;
    public static int abs__ic_commit_search_api_holo_light = 2130837545;
    public static int abs__ic_go = 2130837546;
    public static int abs__ic_go_search_api_holo_light = 2130837547;
    public static int abs__ic_menu_moreoverflow_holo_dark = 2130837548;
    public static int abs__ic_menu_moreoverflow_holo_light = 2130837549;
    public static int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;
    public static int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;
    public static int abs__ic_menu_share_holo_dark = 2130837552;
    public static int abs__ic_menu_share_holo_light = 2130837553;
    public static int abs__ic_search = 2130837554;
    public static int abs__ic_search_api_holo_light = 2130837555;
    public static int abs__ic_voice_search = 2130837556;
    public static int abs__ic_voice_search_api_holo_light = 2130837557;
    public static int abs__item_background_holo_dark = 2130837558;
    public static int abs__item_background_holo_light = 2130837559;
    public static int abs__list_activated_holo = 2130837560;
    public static int abs__list_divider_holo_dark = 2130837561;
    public static int abs__list_divider_holo_light = 2130837562;
    public static int abs__list_focused_holo = 2130837563;
    public static int abs__list_longpressed_holo = 2130837564;
    public static int abs__list_pressed_holo_dark = 2130837565;
    public static int abs__list_pressed_holo_light = 2130837566;
    public static int abs__list_selector_background_transition_holo_dark = 2130837567;
    public static int abs__list_selector_background_transition_holo_light = 2130837568;
    public static int abs__list_selector_disabled_holo_dark = 2130837569;
    public static int abs__list_selector_disabled_holo_light = 2130837570;
    public static int abs__list_selector_holo_dark = 2130837571;
    public static int abs__list_selector_holo_light = 2130837572;
    public static int abs__menu_dropdown_panel_holo_dark = 2130837573;
    public static int abs__menu_dropdown_panel_holo_light = 2130837574;
    public static int abs__progress_bg_holo_dark = 2130837575;
    public static int abs__progress_bg_holo_light = 2130837576;
    public static int abs__progress_horizontal_holo_dark = 2130837577;
    public static int abs__progress_horizontal_holo_light = 2130837578;
    public static int abs__progress_medium_holo = 2130837579;
    public static int abs__progress_primary_holo_dark = 2130837580;
    public static int abs__progress_primary_holo_light = 2130837581;
    public static int abs__progress_secondary_holo_dark = 2130837582;
    public static int abs__progress_secondary_holo_light = 2130837583;
    public static int abs__search_dropdown_dark = 2130837584;
    public static int abs__search_dropdown_light = 2130837585;
    public static int abs__spinner_48_inner_holo = 2130837586;
    public static int abs__spinner_48_outer_holo = 2130837587;
    public static int abs__spinner_ab_default_holo_dark = 2130837588;
    public static int abs__spinner_ab_default_holo_light = 2130837589;
    public static int abs__spinner_ab_disabled_holo_dark = 2130837590;
    public static int abs__spinner_ab_disabled_holo_light = 2130837591;
    public static int abs__spinner_ab_focused_holo_dark = 2130837592;
    public static int abs__spinner_ab_focused_holo_light = 2130837593;
    public static int abs__spinner_ab_holo_dark = 2130837594;
    public static int abs__spinner_ab_holo_light = 2130837595;
    public static int abs__spinner_ab_pressed_holo_dark = 2130837596;
    public static int abs__spinner_ab_pressed_holo_light = 2130837597;
    public static int abs__tab_indicator_ab_holo = 2130837598;
    public static int abs__tab_selected_focused_holo = 2130837599;
    public static int abs__tab_selected_holo = 2130837600;
    public static int abs__tab_selected_pressed_holo = 2130837601;
    public static int abs__tab_unselected_pressed_holo = 2130837602;
    public static int abs__textfield_search_default_holo_dark = 2130837603;
    public static int abs__textfield_search_default_holo_light = 2130837604;
    public static int abs__textfield_search_right_default_holo_dark = 2130837605;
    public static int abs__textfield_search_right_default_holo_light = 2130837606;
    public static int abs__textfield_search_right_selected_holo_dark = 2130837607;
    public static int abs__textfield_search_right_selected_holo_light = 2130837608;
    public static int abs__textfield_search_selected_holo_dark = 2130837609;
    public static int abs__textfield_search_selected_holo_light = 2130837610;
    public static int abs__textfield_searchview_holo_dark = 2130837611;
    public static int abs__textfield_searchview_holo_light = 2130837612;
    public static int abs__textfield_searchview_right_holo_dark = 2130837613;
    public static int abs__textfield_searchview_right_holo_light = 2130837614;
    public static int abs__toast_frame = 2130837615;
    /**
     * abs_logo has a single underscore, and '_' (95) sorts below 'l' (108). That is why every
     * abs__ name comes first and abs_logo takes 2130837616, right after abs__toast_frame at
     * 2130837615.
     */
    public static int abs_logo = 2130837616;
    /**
     * From here the names without the abs prefix continue the same run, starting at 2130837617.
     * Both groups therefore share one contiguous block with no gap between them.
     */
    public static int actionbar_background = 2130837617;
    public static int back_tile = 2130837618;
    public static int banner = 2130837619;
    /**
     * button and its variants sit together because button is a prefix of each. button_selector
     * (2130837627) lands right after button_disabled (2130837626) purely by spelling; no link
     * between those drawables is shown here.
     */
    public static int button = 2130837620;
    public static int button_active = 2130837621;
    public static int button_alert = 2130837622;
    public static int button_alert_active = 2130837623;
    public static int button_alert_selector = 2130837624;
    public static int button_cyberchange = 2130837625;
    public static int button_disabled = 2130837626;
    public static int button_selector = 2130837627;
    public static int checkbox_off = 2130837628;
    public static int checkbox_on = 2130837629;
    public static int checkbox_selector = 2130837630;
    public static int ic_action_accept = 2130837631;
    public static int ic_action_add = 2130837632;
    public static int ic_action_add_person = 2130837633;
    public static int ic_action_cancel = 2130837634;
    public static int ic_action_edit = 2130837635;
    public static int ic_action_map = 2130837636;
    public static int ic_action_refresh = 2130837637;
    public static int ic_action_repeat = 2130837638;
    public static int ic_action_search = 2130837639;
    /**
     * The 180 variant precedes the plain one because the digit '1' (49) sorts before 'h' (104),
     * giving it the lower id, 2130837640.
     */
    public static int ic_contact_picture_180_holo_light = 2130837640;
    public static int ic_contact_picture_holo_light = 2130837641;
    public static int ic_cyberchange = 2130837642;
    public static int ic_launcher = 2130837643;
    public static int ic_status_done = 2130837644;
    public static int ic_status_error = 2130837645;
    public static int ic_status_process = 2130837646;
    /**
     * icon follows all the ic_ names because '_' (95) sorts before 'o' (111). It therefore gets
     * 2130837647, one above ic_status_process at 2130837646.
     */
    public static int icon = 2130837647;
    public static int logo = 2130837648;
    public static int quickcontact_badge_small = 2130837649;
    public static int quickcontact_badge_small_pressed = 2130837650;
    public static int quickcontact_badge_small_unpressed = 2130837651;
    /**
     * spinner here is 2130837652, while ViewIds.spinner is 2131296341. The same field name in two
     * classes holds unrelated values, so the class name must always qualify it.
     */
    public static int spinner = 2130837652;
    public static int spinner_active = 2130837653;
    public static int spinner_disabled = 2130837654;
    public static int spinner_pressed = 2130837655;
    public static int spinner_state_selector = 2130837656;
    public static int splash_background = 2130837657;
    public static int textfield = 2130837658;
    public static int textfield_active = 2130837659;
    public static int textfield_disabled = 2130837660;
    /**
     * Last and highest value: 2130837661 = 2130837504 + 157, which matches 158 fields with no gaps
     * in the run.
     */
    public static int textfield_selector = 2130837661;
}

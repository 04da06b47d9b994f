package com.vallavik.mobile;

/**
 * Drawable resource identifiers.
 */
public final class DrawableIds {

	/** ID for {@link resource R.drawable.abs__ab_bottom_solid_dark_holo}. */
	public static final int abs__ab_bottom_solid_dark_holo = 0x7f020000;

	/** ID for {@link resource R.drawable.abs__ab_bottom_solid_inverse_holo}. */
	public static final int abs__ab_bottom_solid_inverse_holo = 0x7f020001;

	/** ID for {@link resource R.drawable.abs__ab_bottom_solid_light_holo}. */
	public static final int abs__ab_bottom_solid_light_holo = 0x7f020002;

	/** ID for {@link resource R.drawable.abs__ab_bottom_transparent_dark_holo}. */
	public static final int abs__ab_bottom_transparent_dark_holo = 0x7f020003;

	/** ID for {@link resource R.drawable.abs__ab_bottom_transparent_light_holo}. */
	public static final int abs__ab_bottom_transparent_light_holo = 0x7f020004;

	/** ID for {@link resource R.drawable.abs__ab_share_pack_holo_dark}. */
	public static final int abs__ab_share_pack_holo_dark = 0x7f020005;

	/** ID for {@link resource R.drawable.abs__ab_share_pack_holo_light}. */
	public static final int abs__ab_share_pack_holo_light = 0x7f020006;

	/** ID for {@link resource R.drawable.abs__ab_solid_dark_holo}. */
	public static final int abs__ab_solid_dark_holo = 0x7f020007;

	/** ID for {@link resource R.drawable.abs__ab_solid_light_holo}. */
	public static final int abs__ab_solid_light_holo = 0x7f020008;

	/** ID for {@link resource R.drawable.abs__ab_solid_shadow_holo}. */
	public static final int abs__ab_solid_shadow_holo = 0x7f020009;

	/** ID for {@link resource R.drawable.abs__ab_stacked_solid_dark_holo}. */
	public static final int abs__ab_stacked_solid_dark_holo = 0x7f02000a;

	/** ID for {@link resource R.drawable.abs__ab_stacked_solid_light_holo}. */
	public static final int abs__ab_stacked_solid_light_holo = 0x7f02000b;

	/** ID for {@link resource R.drawable.abs__ab_stacked_transparent_dark_holo}. */
	public static final int abs__ab_stacked_transparent_dark_holo = 0x7f02000c;

	/** ID for {@link resource R.drawable.abs__ab_stacked_transparent_light_holo}. */
	public static final int abs__ab_stacked_transparent_light_holo = 0x7f02000d;

	/** ID for {@link resource R.drawable.abs__ab_transparent_dark_holo}. */
	public static final int abs__ab_transparent_dark_holo = 0x7f02000e;

	/** ID for {@link resource R.drawable.abs__ab_transparent_light_holo}. */
	public static final int abs__ab_transparent_light_holo = 0x7f02000f;

	/** ID for {@link resource R.drawable.abs__activated_background_holo_dark}. */
	public static final int abs__activated_background_holo_dark = 0x7f020010;

	/** ID for {@link resource R.drawable.abs__activated_background_holo_light}. */
	public static final int abs__activated_background_holo_light = 0x7f020011;

	/** ID for {@link resource R.drawable.abs__btn_cab_done_default_holo_dark}. */
	public static final int abs__btn_cab_done_default_holo_dark = 0x7f020012;

	/** ID for {@link resource R.drawable.abs__btn_cab_done_default_holo_light}. */
	public static final int abs__btn_cab_done_default_holo_light = 0x7f020013;

	/** ID for {@link resource R.drawable.abs__btn_cab_done_focused_holo_dark}. */
	public static final int abs__btn_cab_done_focused_holo_dark = 0x7f020014;

	/** ID for {@link resource R.drawable.abs__btn_cab_done_focused_holo_light}. */
	public static final int abs__btn_cab_done_focused_holo_light = 0x7f020015;

	/** ID for {@link resource R.drawable.abs__btn_cab_done_holo_dark}. */
	public static final int abs__btn_cab_done_holo_dark = 0x7f020016;

	/** ID for {@link resource R.drawable.abs__btn_cab_done_holo_light}. */
	public static final int abs__btn_cab_done_holo_light = 0x7f020017;

	/** ID for {@link resource R.drawable.abs__btn_cab_done_pressed_holo_dark}. */
	public static final int abs__btn_cab_done_pressed_holo_dark = 0x7f020018;

	/** ID for {@link resource R.drawable.abs__btn_cab_done_pressed_holo_light}. */
	public static final int abs__btn_cab_done_pressed_holo_light = 0x7f020019;

	/** ID for {@link resource R.drawable.abs__cab_background_bottom_holo_dark}. */
	public static final int abs__cab_background_bottom_holo_dark = 0x7f02001a;

	/** ID for {@link resource R.drawable.abs__cab_background_bottom_holo_light}. */
	public static final int abs__cab_background_bottom_holo_light = 0x7f02001b;

	/** ID for {@link resource R.drawable.abs__cab_background_top_holo_dark}. */
	public static final int abs__cab_background_top_holo_dark = 0x7f02001c;

	/** ID for {@link resource R.drawable.abs__cab_background_top_holo_light}. */
	public static final int abs__cab_background_top_holo_light = 0x7f02001d;

	/** ID for {@link resource R.drawable.abs__ic_ab_back_holo_dark}. */
	public static final int abs__ic_ab_back_holo_dark = 0x7f02001e;

	/** ID for {@link resource R.drawable.abs__ic_ab_back_holo_light}. */
	public static final int abs__ic_ab_back_holo_light = 0x7f02001f;

	/** ID for {@link resource R.drawable.abs__ic_cab_done_holo_dark}. */
	public static final int abs__ic_cab_done_holo_dark = 0x7f020020;

	/** ID for {@link resource R.drawable.abs__ic_cab_done_holo_light}. */
	public static final int abs__ic_cab_done_holo_light = 0x7f020021;

	/** ID for {@link resource R.drawable.abs__ic_clear}. */
	public static final int abs__ic_clear = 0x7f020022;

	/** ID for {@link resource R.drawable.abs__ic_clear_disabled}. */
	public static final int abs__ic_clear_disabled = 0x7f020023;

	/** ID for {@link resource R.drawable.abs__ic_clear_holo_light}. */
	public static final int abs__ic_clear_holo_light = 0x7f020024;

	/** ID for {@link resource R.drawable.abs__ic_clear_normal}. */
	public static final int abs__ic_clear_normal = 0x7f020025;

	/** ID for {@link resource R.drawable.abs__ic_clear_search_api_disabled_holo_light}. */
	public static final int abs__ic_clear_search_api_disabled_holo_light = 0x7f020026;

	/** ID for {@link resource R.drawable.abs__ic_clear_search_api_holo_light}. */
	public static final int abs__ic_clear_search_api_holo_light = 0x7f020027;

	/** ID for {@link resource R.drawable.abs__ic_commit_search_api_holo_dark}. */
	public static final int abs__ic_commit_search_api_holo_dark = 0x7f020028;

	/** ID for {@link resource R.drawable.abs__ic_commit_search_api_holo_light}. */
	public static final int abs__ic_commit_search_api_holo_light = 0x7f020029;

	/** ID for {@link resource R.drawable.abs__ic_go}. */
	public static final int abs__ic_go = 0x7f02002a;

	/** ID for {@link resource R.drawable.abs__ic_go_search_api_holo_light}. */
	public static final int abs__ic_go_search_api_holo_light = 0x7f02002b;

	/** ID for {@link resource R.drawable.abs__ic_menu_moreoverflow_holo_dark}. */
	public static final int abs__ic_menu_moreoverflow_holo_dark = 0x7f02002c;

	/** ID for {@link resource R.drawable.abs__ic_menu_moreoverflow_holo_light}. */
	public static final int abs__ic_menu_moreoverflow_holo_light = 0x7f02002d;

	/** ID for {@link resource R.drawable.abs__ic_menu_moreoverflow_normal_holo_dark}. */
	public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f02002e;

	/** ID for {@link resource R.drawable.abs__ic_menu_moreoverflow_normal_holo_light}. */
	public static final int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f02002f;

	/** ID for {@link resource R.drawable.abs__ic_menu_share_holo_dark}. */
	public static final int abs__ic_menu_share_holo_dark = 0x7f020030;

	/** ID for {@link resource R.drawable.abs__ic_menu_share_holo_light}. */
	public static final int abs__ic_menu_share_holo_light = 0x7f020031;

	/** ID for {@link resource R.drawable.abs__ic_search}. */
	public static final int abs__ic_search = 0x7f020032;

	/** ID for {@link resource R.drawable.abs__ic_search_api_holo_light}. */
	public static final int abs__ic_search_api_holo_light = 0x7f020033;

	/** ID for {@link resource R.drawable.abs__ic_voice_search}. */
	public static final int abs__ic_voice_search = 0x7f020034;

	/** ID for {@link resource R.drawable.abs__ic_voice_search_api_holo_light}. */
	public static final int abs__ic_voice_search_api_holo_light = 0x7f020035;

	/** ID for {@link resource R.drawable.abs__item_background_holo_dark}. */
	public static final int abs__item_background_holo_dark = 0x7f020036;

	/** ID for {@link resource R.drawable.abs__item_background_holo_light}. */
	public static final int abs__item_background_holo_light = 0x7f020037;

	/** ID for {@link resource R.drawable.abs__list_activated_holo}. */
	public static final int abs__list_activated_holo = 0x7f020038;

	/** ID for {@link resource R.drawable.abs__list_divider_holo_dark}. */
	public static final int abs__list_divider_holo_dark = 0x7f020039;

	/** ID for {@link resource R.drawable.abs__list_divider_holo_light}. */
	public static final int abs__list_divider_holo_light = 0x7f02003a;

	/** ID for {@link resource R.drawable.abs__list_focused_holo}. */
	public static final int abs__list_focused_holo = 0x7f02003b;

	/** ID for {@link resource R.drawable.abs__list_longpressed_holo}. */
	public static final int abs__list_longpressed_holo = 0x7f02003c;

	/** ID for {@link resource R.drawable.abs__list_pressed_holo_dark}. */
	public static final int abs__list_pressed_holo_dark = 0x7f02003d;

	/** ID for {@link resource R.drawable.abs__list_pressed_holo_light}. */
	public static final int abs__list_pressed_holo_light = 0x7f02003e;

	/** ID for {@link resource R.drawable.abs__list_selector_background_transition_holo_dark}. */
	public static final int abs__list_selector_background_transition_holo_dark = 0x7f02003f;

	/** ID for {@link resource R.drawable.abs__list_selector_background_transition_holo_light}. */
	public static final int abs__list_selector_background_transition_holo_light = 0x7f020040;

	/** ID for {@link resource R.drawable.abs__list_selector_disabled_holo_dark}. */
	public static final int abs__list_selector_disabled_holo_dark = 0x7f020041;

	/** ID for {@link resource R.drawable.abs__list_selector_disabled_holo_light}. */
	public static final int abs__list_selector_disabled_holo_light = 0x7f020042;

	/** ID for {@link resource R.drawable.abs__list_selector_holo_dark}. */
	public static final int abs__list_selector_holo_dark = 0x7f020043;

	/** ID for {@link resource R.drawable.abs__list_selector_holo_light}. */
	public static final int abs__list_selector_holo_light = 0x7f020044;

	/** ID for {@link resource R.drawable.abs__menu_dropdown_panel_holo_dark}. */
	public static final int abs__menu_dropdown_panel_holo_dark = 0x7f020045;

	/** ID for {@link resource R.drawable.abs__menu_dropdown_panel_holo_light}. */
	public static final int abs__menu_dropdown_panel_holo_light = 0x7f020046;

	/** ID for {@link resource R.drawable.abs__progress_bg_holo_dark}. */
	public static final int abs__progress_bg_holo_dark = 0x7f020047;

	/** ID for {@link resource R.drawable.abs__progress_bg_holo_light}. */
	public static final int abs__progress_bg_holo_light = 0x7f020048;

	/** ID for {@link resource R.drawable.abs__progress_horizontal_holo_dark}. */
	public static final int abs__progress_horizontal_holo_dark = 0x7f020049;

	/** ID for {@link resource R.drawable.abs__progress_horizontal_holo_light}. */
	public static final int abs__progress_horizontal_holo_light = 0x7f02004a;

	/** ID for {@link resource R.drawable.abs__progress_medium_holo}. */
	public static final int abs__progress_medium_holo = 0x7f02004b;

	/** ID for {@link resource R.drawable.abs__progress_primary_holo_dark}. */
	public static final int abs__progress_primary_holo_dark = 0x7f02004c;

	/** ID for {@link resource R.drawable.abs__progress_primary_holo_light}. */
	public static final int abs__progress_primary_holo_light = 0x7f02004d;

	/** ID for {@link resource R.drawable.abs__progress_secondary_holo_dark}. */
	public static final int abs__progress_secondary_holo_dark = 0x7f02004e;

	/** ID for {@link resource R.drawable.abs__progress_secondary_holo_light}. */
	public static final int abs__progress_secondary_holo_light = 0x7f02004f;

	/** ID for {@link resource R.drawable.abs__search_dropdown_dark}. */
	public static final int abs__search_dropdown_dark = 0x7f020050;

	/** ID for {@link resource R.drawable.abs__search_dropdown_light}. */
	public static final int abs__search_dropdown_light = 0x7f020051;

	/** ID for {@link resource R.drawable.abs__spinner_48_inner_holo}. */
	public static final int abs__spinner_48_inner_holo = 0x7f020052;

	/** ID for {@link resource R.drawable.abs__spinner_48_outer_holo}. */
	public static final int abs__spinner_48_outer_holo = 0x7f020053;

	/** ID for {@link resource R.drawable.abs__spinner_ab_default_holo_dark}. */
	public static final int abs__spinner_ab_default_holo_dark = 0x7f020054;

	/** ID for {@link resource R.drawable.abs__spinner_ab_default_holo_light}. */
	public static final int abs__spinner_ab_default_holo_light = 0x7f020055;

	/** ID for {@link resource R.drawable.abs__spinner_ab_disabled_holo_dark}. */
	public static final int abs__spinner_ab_disabled_holo_dark = 0x7f020056;

	/** ID for {@link resource R.drawable.abs__spinner_ab_disabled_holo_light}. */
	public static final int abs__spinner_ab_disabled_holo_light = 0x7f020057;

	/** ID for {@link resource R.drawable.abs__spinner_ab_focused_holo_dark}. */
	public static final int abs__spinner_ab_focused_holo_dark = 0x7f020058;

	/** ID for {@link resource R.drawable.abs__spinner_ab_focused_holo_light}. */
	public static final int abs__spinner_ab_focused_holo_light = 0x7f020059;

	/** ID for {@link resource R.drawable.abs__spinner_ab_holo_dark}. */
	public static final int abs__spinner_ab_holo_dark = 0x7f02005a;

	/** ID for {@link resource R.drawable.abs__spinner_ab_holo_light}. */
	public static final int abs__spinner_ab_holo_light = 0x7f02005b;

	/** ID for {@link resource R.drawable.abs__spinner_ab_pressed_holo_dark}. */
	public static final int abs__spinner_ab_pressed_holo_dark = 0x7f02005c;

	/** ID for {@link resource R.drawable.abs__spinner_ab_pressed_holo_light}. */
	public static final int abs__spinner_ab_pressed_holo_light = 0x7f02005d;

	/** ID for {@link resource R.drawable.abs__tab_indicator_ab_holo}. */
	public static final int abs__tab_indicator_ab_holo = 0x7f02005e;

	/** ID for {@link resource R.drawable.abs__tab_selected_focused_holo}. */
	public static final int abs__tab_selected_focused_holo = 0x7f02005f;

	/** ID for {@link resource R.drawable.abs__tab_selected_holo}. */
	public static final int abs__tab_selected_holo = 0x7f020060;

	/** ID for {@link resource R.drawable.abs__tab_selected_pressed_holo}. */
	public static final int abs__tab_selected_pressed_holo = 0x7f020061;

	/** ID for {@link resource R.drawable.abs__tab_unselected_pressed_holo}. */
	public static final int abs__tab_unselected_pressed_holo = 0x7f020062;

	/** ID for {@link resource R.drawable.abs__textfield_search_default_holo_dark}. */
	public static final int abs__textfield_search_default_holo_dark = 0x7f020063;

	/** ID for {@link resource R.drawable.abs__textfield_search_default_holo_light}. */
	public static final int abs__textfield_search_default_holo_light = 0x7f020064;

	/** ID for {@link resource R.drawable.abs__textfield_search_right_default_holo_dark}. */
	public static final int abs__textfield_search_right_default_holo_dark = 0x7f020065;

	/** ID for {@link resource R.drawable.abs__textfield_search_right_default_holo_light}. */
	public static final int abs__textfield_search_right_default_holo_light = 0x7f020066;

	/** ID for {@link resource R.drawable.abs__textfield_search_right_selected_holo_dark}. */
	public static final int abs__textfield_search_right_selected_holo_dark = 0x7f020067;

	/** ID for {@link resource R.drawable.abs__textfield_search_right_selected_holo_light}. */
	public static final int abs__textfield_search_right_selected_holo_light = 0x7f020068;

	/** ID for {@link resource R.drawable.abs__textfield_search_selected_holo_dark}. */
	public static final int abs__textfield_search_selected_holo_dark = 0x7f020069;

	/** ID for {@link resource R.drawable.abs__textfield_search_selected_holo_light}. */
	public static final int abs__textfield_search_selected_holo_light = 0x7f02006a;

	/** ID for {@link resource R.drawable.abs__textfield_searchview_holo_dark}. */
	public static final int abs__textfield_searchview_holo_dark = 0x7f02006b;

	/** ID for {@link resource R.drawable.abs__textfield_searchview_holo_light}. */
	public static final int abs__textfield_searchview_holo_light = 0x7f02006c;

	/** ID for {@link resource R.drawable.abs__textfield_searchview_right_holo_dark}. */
	public static final int abs__textfield_searchview_right_holo_dark = 0x7f02006d;

	/** ID for {@link resource R.drawable.abs__textfield_searchview_right_holo_light}. */
	public static final int abs__textfield_searchview_right_holo_light = 0x7f02006e;

	/** ID for {@link resource R.drawable.abs__toast_frame}. */
	public static final int abs__toast_frame = 0x7f02006f;

	/** ID for {@link resource R.drawable.abs_logo}. */
	public static final int abs_logo = 0x7f020070;

	/** ID for {@link resource R.drawable.actionbar_background}. */
	public static final int actionbar_background = 0x7f020071;

	/** ID for {@link resource R.drawable.back_tile}. */
	public static final int back_tile = 0x7f020072;

	/** ID for {@link resource R.drawable.banner}. */
	public static final int banner = 0x7f020073;

	/** ID for {@link resource R.drawable.button}. */
	public static final int button = 0x7f020074;

	/** ID for {@link resource R.drawable.button_active}. */
	public static final int button_active = 0x7f020075;

	/** ID for {@link resource R.drawable.button_alert}. */
	public static final int button_alert = 0x7f020076;

	/** ID for {@link resource R.drawable.button_alert_active}. */
	public static final int button_alert_active = 0x7f020077;

	/** ID for {@link resource R.drawable.button_alert_selector}. */
	public static final int button_alert_selector = 0x7f020078;

	/** ID for {@link resource R.drawable.button_cyberchange}. */
	public static final int button_cyberchange = 0x7f020079;

	/** ID for {@link resource R.drawable.button_disabled}. */
	public static final int button_disabled = 0x7f02007a;

	/** ID for {@link resource R.drawable.button_selector}. */
	public static final int button_selector = 0x7f02007b;

	/** ID for {@link resource R.drawable.checkbox_off}. */
	public static final int checkbox_off = 0x7f02007c;

	/** ID for {@link resource R.drawable.checkbox_on}. */
	public static final int checkbox_on = 0x7f02007d;

	/** ID for {@link resource R.drawable.checkbox_selector}. */
	public static final int checkbox_selector = 0x7f02007e;

	/** ID for {@link resource R.drawable.ic_action_accept}. */
	public static final int ic_action_accept = 0x7f02007f;

	/** ID for {@link resource R.drawable.ic_action_add}. */
	public static final int ic_action_add = 0x7f020080;

	/** ID for {@link resource R.drawable.ic_action_add_person}. */
	public static final int ic_action_add_person = 0x7f020081;

	/** ID for {@link resource R.drawable.ic_action_cancel}. */
	public static final int ic_action_cancel = 0x7f020082;

	/** ID for {@link resource R.drawable.ic_action_edit}. */
	public static final int ic_action_edit = 0x7f020083;

	/** ID for {@link resource R.drawable.ic_action_map}. */
	public static final int ic_action_map = 0x7f020084;

	/** ID for {@link resource R.drawable.ic_action_refresh}. */
	public static final int ic_action_refresh = 0x7f020085;

	/** ID for {@link resource R.drawable.ic_action_repeat}. */
	public static final int ic_action_repeat = 0x7f020086;

	/** ID for {@link resource R.drawable.ic_action_search}. */
	public static final int ic_action_search = 0x7f020087;

	/** ID for {@link resource R.drawable.ic_contact_picture_180_holo_light}. */
	public static final int ic_contact_picture_180_holo_light = 0x7f020088;

	/** ID for {@link resource R.drawable.ic_contact_picture_holo_light}. */
	public static final int ic_contact_picture_holo_light = 0x7f020089;

	/** ID for {@link resource R.drawable.ic_cyberchange}. */
	public static final int ic_cyberchange = 0x7f02008a;

	/** ID for {@link resource R.drawable.ic_launcher}. */
	public static final int ic_launcher = 0x7f02008b;

	/** ID for {@link resource R.drawable.ic_status_done}. */
	public static final int ic_status_done = 0x7f02008c;

	/** ID for {@link resource R.drawable.ic_status_error}. */
	public static final int ic_status_error = 0x7f02008d;

	/** ID for {@link resource R.drawable.ic_status_process}. */
	public static final int ic_status_process = 0x7f02008e;

	/** ID for {@link resource R.drawable.icon}. */
	public static final int icon = 0x7f02008f;

	/** ID for {@link resource R.drawable.logo}. */
	public static final int logo = 0x7f020090;

	/** ID for {@link resource R.drawable.quickcontact_badge_small}. */
	public static final int quickcontact_badge_small = 0x7f020091;

	/** ID for {@link resource R.drawable.quickcontact_badge_small_pressed}. */
	public static final int quickcontact_badge_small_pressed = 0x7f020092;

	/** ID for {@link resource R.drawable.quickcontact_badge_small_unpressed}. */
	public static final int quickcontact_badge_small_unpressed = 0x7f020093;

	/** ID for {@link resource R.drawable.spinner}. */
	public static final int spinner = 0x7f020094;

	/** ID for {@link resource R.drawable.spinner_active}. */
	public static final int spinner_active = 0x7f020095;

	/** ID for {@link resource R.drawable.spinner_disabled}. */
	public static final int spinner_disabled = 0x7f020096;

	/** ID for {@link resource R.drawable.spinner_pressed}. */
	public static final int spinner_pressed = 0x7f020097;

	/** ID for {@link resource R.drawable.spinner_state_selector}. */
	public static final int spinner_state_selector = 0x7f020098;

	/** ID for {@link resource R.drawable.splash_background}. */
	public static final int splash_background = 0x7f020099;

	/** ID for {@link resource R.drawable.textfield}. */
	public static final int textfield = 0x7f02009a;

	/** ID for {@link resource R.drawable.textfield_active}. */
	public static final int textfield_active = 0x7f02009b;

	/** ID for {@link resource R.drawable.textfield_disabled}. */
	public static final int textfield_disabled = 0x7f02009c;

	/** ID for {@link resource R.drawable.textfield_selector}. */
	public static final int textfield_selector = 0x7f02009d;
}

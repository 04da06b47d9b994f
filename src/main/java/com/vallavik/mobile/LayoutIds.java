package com.vallavik.mobile;

/**
 * Layout resource identifiers.
 */
public final class LayoutIds {

	/** ID for {@link layout R.layout.abs__action_bar_home}. */
	public static final int abs__action_bar_home = 0x7f030000;

	/** ID for {@link layout R.layout.abs__action_bar_tab}. */
	public static final int abs__action_bar_tab = 0x7f030001;

	/** ID for {@link layout R.layout.abs__action_bar_tab_bar_view}. */
	public static final int abs__action_bar_tab_bar_view = 0x7f030002;

	/** ID for {@link layout R.layout.abs__action_bar_title_item}. */
	public static final int abs__action_bar_title_item = 0x7f030003;

	/** ID for {@link layout R.layout.abs__action_menu_item_layout}. */
	public static final int abs__action_menu_item_layout = 0x7f030004;

	/** ID for {@link layout R.layout.abs__action_menu_layout}. */
	public static final int abs__action_menu_layout = 0x7f030005;

	/** ID for {@link layout R.layout.abs__action_mode_bar}. */
	public static final int abs__action_mode_bar = 0x7f030006;

	/** ID for {@link layout R.layout.abs__action_mode_close_item}. */
	public static final int abs__action_mode_close_item = 0x7f030007;

	/** ID for {@link layout R.layout.abs__activity_chooser_view}. */
	public static final int abs__activity_chooser_view = 0x7f030008;

	/** ID for {@link layout R.layout.abs__activity_chooser_view_list_item}. */
	public static final int abs__activity_chooser_view_list_item = 0x7f030009;

	/** ID for {@link layout R.layout.abs__list_menu_item_checkbox}. */
	public static final int abs__list_menu_item_checkbox = 0x7f03000a;

	/** ID for {@link layout R.layout.abs__list_menu_item_icon}. */
	public static final int abs__list_menu_item_icon = 0x7f03000b;

	/** ID for {@link layout R.layout.abs__list_menu_item_radio}. */
	public static final int abs__list_menu_item_radio = 0x7f03000c;

	/** ID for {@link layout R.layout.abs__popup_menu_item_layout}. */
	public static final int abs__popup_menu_item_layout = 0x7f03000d;

	/** ID for {@link layout R.layout.abs__screen_action_bar}. */
	public static final int abs__screen_action_bar = 0x7f03000e;

	/** ID for {@link layout R.layout.abs__screen_action_bar_overlay}. */
	public static final int abs__screen_action_bar_overlay = 0x7f03000f;

	/** ID for {@link layout R.layout.abs__screen_simple}. */
	public static final int abs__screen_simple = 0x7f030010;

	/** ID for {@link layout R.layout.abs__screen_simple_overlay_action_mode}. */
	public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;

	/** ID for {@link layout R.layout.abs__search_dropdown_item_icons_2line}. */
	public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;

	/** ID for {@link layout R.layout.abs__search_view}. */
	public static final int abs__search_view = 0x7f030013;

	/** ID for {@link layout R.layout.abs__simple_dropdown_hint}. */
	public static final int abs__simple_dropdown_hint = 0x7f030014;

	/** ID for {@link layout R.layout.actionbar_balance_button}. */
	public static final int actionbar_balance_button = 0x7f030015;

	/** ID for {@link layout R.layout.actionbar_camera_button}. */
	public static final int actionbar_camera_button = 0x7f030016;

	/** ID for {@link layout R.layout.actionbar_title}. */
	public static final int actionbar_title = 0x7f030017;

	/** ID for {@link layout R.layout.activity_category}. */
	public static final int activity_category = 0x7f030018;

	/** ID for {@link layout R.layout.activity_debug}. */
	public static final int activity_debug = 0x7f030019;

	/** ID for {@link layout R.layout.activity_history}. */
	public static final int activity_history = 0x7f03001a;

	/** ID for {@link layout R.layout.activity_main}. */
	public static final int activity_main = 0x7f03001b;

	/** ID for {@link layout R.layout.activity_main_twopanes}. */
	public static final int activity_main_twopanes = 0x7f03001c;

	/** ID for {@link layout R.layout.activity_migration}. */
	public static final int activity_migration = 0x7f03001d;

	/** ID for {@link layout R.layout.activity_signin}. */
	public static final int activity_signin = 0x7f03001e;

	/** ID for {@link layout R.layout.activity_signup}. */
	public static final int activity_signup = 0x7f03001f;

	/** ID for {@link layout R.layout.activity_splash}. */
	public static final int activity_splash = 0x7f030020;

	/** ID for {@link layout R.layout.app_picker_list_item}. */
	public static final int app_picker_list_item = 0x7f030021;

	/** ID for {@link layout R.layout.contact_detail_fragment}. */
	public static final int contact_detail_fragment = 0x7f030022;

	/** ID for {@link layout R.layout.contact_detail_item}. */
	public static final int contact_detail_item = 0x7f030023;

	/** ID for {@link layout R.layout.contact_list_fragment}. */
	public static final int contact_list_fragment = 0x7f030024;

	/** ID for {@link layout R.layout.contact_list_item}. */
	public static final int contact_list_item = 0x7f030025;

	/** ID for {@link layout R.layout.fragment_category}. */
	public static final int fragment_category = 0x7f030026;

	/** ID for {@link layout R.layout.fragment_debug_preferences}. */
	public static final int fragment_debug_preferences = 0x7f030027;

	/** ID for {@link layout R.layout.fragment_debug_signin}. */
	public static final int fragment_debug_signin = 0x7f030028;

	/** ID for {@link layout R.layout.fragment_payment}. */
	public static final int fragment_payment = 0x7f030029;

	/** ID for {@link layout R.layout.fragment_search}. */
	public static final int fragment_search = 0x7f03002a;

	/** ID for {@link layout R.layout.fragment_validate_dialog}. */
	public static final int fragment_validate_dialog = 0x7f03002b;

	/** ID for {@link layout R.layout.group_history}. */
	public static final int group_history = 0x7f03002c;

	/** ID for {@link layout R.layout.row_category}. */
	public static final int row_category = 0x7f03002d;

	/** ID for {@link layout R.layout.row_history}. */
	public static final int row_history = 0x7f03002e;

	/** ID for {@link layout R.layout.row_migration}. */
	public static final int row_migration = 0x7f03002f;

	/** ID for {@link layout R.layout.row_search_suggest}. */
	public static final int row_search_suggest = 0x7f030030;

	/** ID for {@link layout R.layout.row_spinner}. */
	public static final int row_spinner = 0x7f030031;

	/** ID for {@link layout R.layout.sherlock_spinner_dropdown_item}. */
	public static final int sherlock_spinner_dropdown_item = 0x7f030032;

	/** ID for {@link layout R.layout.sherlock_spinner_item}. */
	public static final int sherlock_spinner_item = 0x7f030033;

	/** ID for {@link layout R.layout.zxing_capture}. */
	public static final int zxing_capture = 0x7f030034;

	/** ID for {@link layout R.layout.zxing_encode}. */
	public static final int zxing_encode = 0x7f030035;

	/** ID for {@link layout R.layout.zxing_help}. */
	public static final int zxing_help = 0x7f030036;
}

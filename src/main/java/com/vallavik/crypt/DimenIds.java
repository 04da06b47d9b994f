/*
 * Holds 21 mutable static int dimension ids whose values fill 2131230720 to 2131230740 once each,
 * declared in rising order except at the start.
 */
package com.vallavik.crypt;

public final class DimenIds {
	/**
	 * half_padding is one higher than standard_padding below it; from there the list rises by one
	 * per line to double_padding.
	 */
	public static int half_padding = 2131230721;
	public static int standard_padding = 2131230720;
	public static int padding = 2131230722;
	public static int listview_item_padding = 2131230723;
	public static int abs__config_prefDialogWidth = 2131230724;
	public static int abs__action_bar_default_height = 2131230725;
	public static int abs__action_bar_icon_vertical_padding = 2131230726;
	public static int abs__action_bar_title_text_size = 2131230727;
	public static int abs__action_bar_subtitle_text_size = 2131230728;
	public static int abs__action_bar_subtitle_top_margin = 2131230729;
	public static int abs__action_bar_subtitle_bottom_margin = 2131230730;
	public static int abs__action_button_min_width = 2131230731;
	public static int abs__dropdownitem_text_padding_left = 2131230732;
	public static int abs__dropdownitem_text_padding_right = 2131230733;
	public static int abs__dropdownitem_icon_width = 2131230734;
	public static int abs__search_view_text_min_width = 2131230735;
	public static int abs__search_view_preferred_width = 2131230736;
	public static int abs__dialog_min_width_major = 2131230737;
	public static int abs__dialog_min_width_minor = 2131230738;
	public static int default_dimen = 2131230739;
	public static int double_padding = 2131230740;
}

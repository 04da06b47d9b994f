package com.vallavik.mobile;

/**
 * Menu resource identifiers.
 */
public final class MenuIds {

	/** ID for {@link menu R.menu.contact_detail_menu}. */
	public static final int contact_detail_menu = 0x7f0e0000;

	/** ID for {@link menu R.menu.contact_list_menu}. */
	public static final int contact_list_menu = 0x7f0e0001;

	/** ID for {@link menu R.menu.menu}. */
	public static final int menu = 0x7f0e0002;

	/** ID for {@link menu R.menu.zxing_capture}. */
	public static final int zxing_capture = 0x7f0e0003;

	/** ID for {@link menu R.menu.zxing_encode}. */
	public static final int zxing_encode = 0x7f0e0004;
}

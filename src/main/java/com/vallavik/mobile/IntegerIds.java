package com.vallavik.mobile;

/**
 * Integer resource identifiers.
 */
public final class IntegerIds {

	/** ID for {@link integer R.integer.contact_detail_info_percent}. */
	public static final int contact_detail_info_percent = 0x7f0c0001;

	/** ID for {@link integer R.integer.contact_detail_photo_percent}. */
	public static final int contact_detail_photo_percent = 0x7f0c0000;

	/** ID for {@link integer R.integer.contact_detail_percent}. */
	public static final int contact_detail_percent = 0x7f0c0003;

	/** ID for {@link integer R.integer.contact_list_percent}. */
	public static final int contact_list_percent = 0x7f0c0002;

	/** ID for {@link integer R.integer.abs__max_action_buttons}. */
	public static final int abs__max_action_buttons = 0x7f0c0004;
}

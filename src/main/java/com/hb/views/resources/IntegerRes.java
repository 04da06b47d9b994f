/*
 * Holds five integer-resource numbers as reassignable static ints, written in hex and not listed
 * in value order.
 */
package com.hb.views.resources;

public final class IntegerRes {

	public static int abs__max_action_buttons = 0x7F0C0004;

	public static int contact_detail_info_percent = 0x7F0C0001;
	public static int contact_detail_percent = 0x7F0C0003;
	public static int contact_detail_photo_percent = 0x7F0C0000;
	public static int contact_list_percent = 0x7F0C0002;

}

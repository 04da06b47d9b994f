/*
 * Gives five menu names consecutive numbers, 2131623936 through 2131623940, as reassignable static
 * ints.
 */
package com.hb.views.resources;

public final class MenuRes {

	public static int contact_detail_menu = 2131623936;

	public static int contact_list_menu = 2131623937;

	public static int menu = 2131623938;

	public static int zxing_capture = 2131623939;

	public static int zxing_encode = 2131623940;

}

/*
 * Holds two raw-resource numbers, 2131034112 and 2131034113, as reassignable static ints.
 */
package com.hb.views.resources;

public final class RawRes {

	public static int urls = 2131034112;
	public static int zxing_beep = 2131034113;

}

/*
 * Holds three mutable static int ids for arrays, with consecutive values.
 */
package com.vallavik.crypt;

public final class ArrayIds {
	public static int preferences_front_light_options = 2131099650;
	public static int preferences_front_light_values = 2131099649;
	public static int country_codes = 2131099648;
}

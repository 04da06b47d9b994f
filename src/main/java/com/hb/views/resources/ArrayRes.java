/*
 * Holds three named integer identifiers as static fields, read directly by name.
 */
package com.hb.views.resources;

public final class ArrayRes {
  public static int preferences_front_light_options = 2131099650;
  public static int preferences_front_light_values = 2131099649;
  public static int country_codes = 2131099648;

}

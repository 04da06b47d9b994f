/*
 * Maps color names to integer identifiers through 25 mutable static fields whose values cover
 * 2131165184 to 2131165208 with no gaps or repeats.
 */
package com.hb.views.resources;

public final class ColorRes {
 
  public static int abs__background_holo_dark = 2131165196;
  public static int abs__background_holo_light = 2131165197;
  public static int abs__bright_foreground_disabled_holo_dark = 2131165200;
  public static int abs__bright_foreground_disabled_holo_light = 2131165201;
  public static int abs__bright_foreground_holo_dark = 2131165198;
  public static int abs__bright_foreground_holo_light = 2131165199;
  public static int abs__primary_text_disable_only_holo_dark = 2131165205;
  public static int abs__primary_text_disable_only_holo_light = 2131165206;
  public static int abs__primary_text_holo_dark = 2131165207;
  public static int abs__primary_text_holo_light = 2131165208;
  /**
   * Declaration order and numbering differ: these twelve fields, through holo_blue, take
   * 2131165184 to 2131165195 in order, while the abs__ fields above start at 2131165196.
   */
  public static int contents_text = 2131165184;
  public static int encode_view = 2131165185;
  public static int possible_result_points = 2131165186;
  public static int result_minor_text = 2131165187;
  public static int result_points = 2131165188;
  public static int result_text = 2131165189;
  public static int result_view = 2131165190;
  public static int status_text = 2131165191;
  public static int transparent = 2131165192;
  public static int viewfinder_laser = 2131165193;
  public static int viewfinder_mask = 2131165194;
  public static int holo_blue = 2131165195;
  /**
   * These three take 2131165202 to 2131165204, which falls between the abs__ bright foreground
   * values and the abs__ primary text values.
   */
  public static int cyberchange_background = 2131165202;
  public static int main_color = 2131165203;
  public static int menu_text_color = 2131165204;
}

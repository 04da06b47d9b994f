/*
 * Holds seven named integer identifiers in static, non-final fields, so readers see whatever value
 * is current rather than a copy fixed at compile time.
 */
package com.hb.views.resources;

public final class BoolRes {
  public static int abs__action_bar_embed_tabs = 2131427329;
  public static int abs__action_bar_expanded_action_views_exclusive = 2131427331;
  public static int abs__config_actionMenuItemAllCaps = 2131427333;
  public static int abs__config_allowActionMenuItemTextWithIcon = 2131427334;
  public static int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131427332;
  public static int abs__split_action_bar_is_narrow = 2131427330;
  public static int has_two_panes = 2131427328;
}

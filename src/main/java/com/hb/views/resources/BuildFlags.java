/*
 * Exposes one compile-time constant flag, so callers get its false value inlined.
 */
package com.hb.views.resources;

public final class BuildFlags {
  public static final boolean DEBUG = false;
}

package com.cyratro.library.contacts.util;

import android.os.Build;

/**
 * Platform feature checks by Build.VERSION.
 */
public class Platform {

	/**
	 * The framework action bar came with Honeycomb (API 11).
	 */
	public static boolean hasActionBar() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * DISPLAY_NAME_PRIMARY, PHOTO_THUMBNAIL_URI and SORT_KEY_PRIMARY came with Honeycomb (API 11).
	 */
	public static boolean hasExtendedContactColumns() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
}

/*
 * Constants for a phone-data query. TYPE_DEFAULT and TYPE_NAME both equal 1, one above TYPE_NONE.
 * PROJECTION holds the phone row _ID and the primary display name, or the plain display name where
 * extended columns are unavailable.
 */
package com.cyratro.library.contacts.ui;

import android.annotation.SuppressLint;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.cyratro.library.contacts.util.Platform;

import java.util.ArrayList;
import java.util.List;

/**
 * Projection of contact ids and display names.
 */
public interface ContactsProjection {
	int TYPE_NONE = 0;
	int TYPE_DEFAULT = TYPE_NONE + 1;
	int TYPE_NAME = TYPE_DEFAULT;
	@SuppressLint("InlinedApi")
	String[] PROJECTION = buildProjection();

	static String[] buildProjection() {
		final List<String> proj = new ArrayList<String>();
		proj.add(Phone._ID);
		proj.add(Platform.hasExtendedContactColumns() ? Phone.DISPLAY_NAME_PRIMARY
				: Phone.DISPLAY_NAME);

		return proj.toArray(new String[]{});
	}
}

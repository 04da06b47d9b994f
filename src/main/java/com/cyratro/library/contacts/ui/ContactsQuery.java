/*
 * Defines the contacts query used by the list: the base and filter URIs, a selection, and a
 * five-column projection whose positions are given by the COLUMN_ constants. The selection keeps
 * only visible contacts that have a non-empty name and a phone number. Where extended contact
 * columns are missing, the display name also serves as the sort key and the _ID column fills the
 * photo slot.
 */
package com.cyratro.library.contacts.ui;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;

import com.cyratro.library.contacts.util.Platform;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract interface, defining constants for the contacts queries
 */
public interface ContactsQuery {
	Uri CONTACTS_URI = Contacts.CONTENT_URI;

	Uri FILTER_URI = Contacts.CONTENT_FILTER_URI;

	@SuppressLint("InlinedApi")
	String SELECTION = buildSelection();

	private static String buildSelection() {
		final StringBuilder selectionBuilder = new StringBuilder();
		selectionBuilder.append(Platform.hasExtendedContactColumns() ? Contacts.DISPLAY_NAME_PRIMARY
				: Contacts.DISPLAY_NAME);
		// The name must differ from the empty string, so rows with a blank name are dropped.
		selectionBuilder.append("<>''");
		selectionBuilder.append(" AND ");
		selectionBuilder.append(Contacts.IN_VISIBLE_GROUP + "=1");
		selectionBuilder.append(" AND ");
		selectionBuilder.append(Contacts.HAS_PHONE_NUMBER + "=1");

		return selectionBuilder.toString();
	}

	// Declared before PROJECTION, which reads it while being initialized.
	@SuppressLint("InlinedApi")
	String SORT_KEY_COLUMN = Platform.hasExtendedContactColumns() ? Contacts.SORT_KEY_PRIMARY
			  : Contacts.DISPLAY_NAME;

	@SuppressLint("InlinedApi")
	String[] PROJECTION = buildProjection();

	private static String[] buildProjection() {
		final List<String> proj = new ArrayList<String>();
		proj.add(Contacts._ID);
		proj.add(Contacts.LOOKUP_KEY);
		proj.add(Platform.hasExtendedContactColumns() ? Contacts.DISPLAY_NAME_PRIMARY
				: Contacts.DISPLAY_NAME);
		proj.add(Platform.hasExtendedContactColumns() ? Contacts.PHOTO_THUMBNAIL_URI
				  : Contacts._ID);
		proj.add(SORT_KEY_COLUMN);
		return proj.toArray(new String[]{});
	}

	/**
	 * These are positions in PROJECTION: 0 is the id, 1 the lookup key, 2 the name, 3 the photo
	 * and 4 the sort key. ContactsAdapter and its AlphabetIndexer read the cursor by these
	 * positions.
	 */
	int COLUMN_ID = 0;

	int COLUMN_UNUSED = COLUMN_ID + 1;

	int COLUMN_LOOKUP_KEY = COLUMN_UNUSED;

	int COLUMN_DISPLAY_NAME = COLUMN_LOOKUP_KEY + 1;

	int COLUMN_PHOTO_URI = COLUMN_DISPLAY_NAME + 1;

	int COLUMN_SORT_KEY = COLUMN_PHOTO_URI + 1;

}

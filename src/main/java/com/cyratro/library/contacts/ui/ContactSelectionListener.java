package com.cyratro.library.contacts.ui;

import android.net.Uri;

/**
 * Callback interface for contact selection events
 *
 */
public interface ContactSelectionListener {
	/**
	 * Callback for when item has been selected.
	 * 
	 * @param uri the lookup URI for the contact
	 */
	void onContactSelected(Uri uri);

	/**
	 * Callback for resetting items selection.
	 */
	void onSelectionCleared();
}

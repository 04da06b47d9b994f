package com.cyratro.library.contacts.util;

import android.net.Uri;
import android.widget.QuickContactBadge;

/**
 * Loads contact photos into badges.
 */
public class ImageLoader {

	/**
	 * Shows the photo thumbnail at the given URI, or the default contact picture when there is
	 * none.
	 */
	public void loadImage(String photoUri, QuickContactBadge badge) {
		if (photoUri == null) {
			badge.setImageToDefault();
		} else {
			badge.setImageURI(Uri.parse(photoUri));
		}
	}
}

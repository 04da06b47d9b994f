/*
 * Holds the three views of one contact row so that bindView can fill them without looking them up
 * again.
 */
package com.cyratro.library.contacts.ui;

import android.widget.QuickContactBadge;
import android.widget.TextView;

class ContactViewHolder {
	final ContactsAdapter adapter;
	TextView nameView;
	TextView summaryView;
	QuickContactBadge photoBadge;

	ContactViewHolder(ContactsAdapter adapter) {
		this.adapter = adapter;
	}
}

package com.cyratro.library.contacts.ui;

/**
 * On query change listener interface
 */
public interface QueryChangeListener {
	/**
	 * Receives the query text each time it changes.
	 */
	void onQueryChanged(String query);
}

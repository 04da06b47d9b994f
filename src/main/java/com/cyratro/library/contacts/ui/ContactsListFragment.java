package com.cyratro.library.contacts.ui;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyratro.library.contacts.ResLayout;
import com.cyratro.library.contacts.util.ImageLoader;

/**
 * The list of contacts (ContactsQuery), narrowed by the search term when one is set. A tapped row
 * is reported to the hosting activity, which must be a {@link ContactSelectionListener}.
 */
public class ContactsListFragment extends ListFragment implements
		LoaderManager.LoaderCallbacks<Cursor> {

	private static final int QUERY_ID = 1;

	/**
	 * The current search term, or null when the whole list is shown.
	 */
	String searchTerm;

	/**
	 * Loads the contacts' photos into the rows' badges.
	 */
	ImageLoader imageLoader;

	private ContactsAdapter adapter;

	private ContactSelectionListener selectionListener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		selectionListener = (ContactSelectionListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = new ImageLoader();
		adapter = new ContactsAdapter(this, getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(ResLayout.contact_list_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter(adapter);
		getLoaderManager().initLoader(QUERY_ID, null, this);
	}

	/**
	 * Narrows the list to the contacts that match the query and reloads it.
	 */
	public void setSearchQuery(String query) {
		searchTerm = query;
		getLoaderManager().restartLoader(QUERY_ID, null, this);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		final Cursor cursor = adapter.getCursor();
		cursor.moveToPosition(position);
		selectionListener.onContactSelected(Contacts.getLookupUri(
				cursor.getLong(ContactsQuery.COLUMN_ID),
				cursor.getString(ContactsQuery.COLUMN_LOOKUP_KEY)));
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// A search term is passed as the last path segment of the filter URI.
		final Uri contentUri = TextUtils.isEmpty(searchTerm) ? ContactsQuery.CONTACTS_URI
				: Uri.withAppendedPath(ContactsQuery.FILTER_URI, Uri.encode(searchTerm));
		return new CursorLoader(getActivity(), contentUri, ContactsQuery.PROJECTION,
				ContactsQuery.SELECTION, null, ContactsQuery.SORT_KEY_COLUMN);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		adapter.swapCursor(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		adapter.swapCursor(null);
	}
}

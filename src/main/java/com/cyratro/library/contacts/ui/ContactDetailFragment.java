/*
 * Lists one contact's phone numbers from the contacts provider and hands a tapped number's digits
 * back as the host activity's result. setContact stores the lookup URI. Once the fragment is
 * added, setContact restarts or destroys the loader; before that, onActivityCreated sets the
 * adapter and then starts the loader. The loader's cursor is swapped into the adapter, whose
 * binder turns the type column into a readable label.
 */
package com.cyratro.library.contacts.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratro.library.contacts.ResId;
import com.cyratro.library.contacts.ResLayout;

/**
 * The phone numbers of one contact (PhoneDataQuery). A tapped number's digits are handed back as
 * the hosting activity's result under the extra "phone".
 */
public class ContactDetailFragment extends ListFragment implements
		LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * The same id goes to initLoader, restartLoader and destroyLoader, so all three act on the one
	 * phone-number loader.
	 */
	private static final int PHONES_QUERY_ID = 2;

	private Uri contactUri;

	private SimpleCursorAdapter adapter;

	/**
	 * Shows the phone numbers of the contact with the given lookup URI; null clears them.
	 */
	public void setContact(Uri contactUri) {
		this.contactUri = contactUri;
		// Before the fragment is added, onActivityCreated starts the query.
		if (isAdded()) {
			if (contactUri == null) {
				getLoaderManager().destroyLoader(PHONES_QUERY_ID);
			} else {
				// restartLoader discards the previous contact's query and starts a new one, where
				// initLoader would keep an existing loader's old data.
				getLoaderManager().restartLoader(PHONES_QUERY_ID, null, this);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new SimpleCursorAdapter(getActivity(), ResLayout.contact_detail_item, null,
				new String[] { Phone.TYPE, Phone.NUMBER },
				new int[] { ResId.contact_detail_header, ResId.contact_detail_item }, 0);
		// The header shows the phone type's label (custom types their own label).
		adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
				// Columns other than COLUMN_DATA2 return false, so the adapter binds them itself
				// as plain text.
				if (columnIndex != PhoneDataQuery.COLUMN_DATA2) {
					return false;
				}
				((TextView) view).setText(Phone.getTypeLabel(getResources(),
						cursor.getInt(PhoneDataQuery.COLUMN_DATA2),
						cursor.getString(PhoneDataQuery.COLUMN_DATA3)));
				return true;
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(ResLayout.contact_detail_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter(adapter);
		if (contactUri != null) {
			getLoaderManager().initLoader(PHONES_QUERY_ID, null, this);
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		final Cursor cursor = adapter.getCursor();
		// The list shows one item per cursor row, so the clicked position is also the cursor row
		// to read.
		cursor.moveToPosition(position);
		final Intent result = new Intent();
		// Every non-digit is stripped, e.g. "+7 (912) 345-67-89" becomes "79123456789".
		result.putExtra("phone", cursor.getString(PhoneDataQuery.COLUMN_DATA1)
				.replaceAll("\\D", ""));
		getActivity().setResult(Activity.RESULT_OK, result);
		getActivity().finish();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Appending the data directory to the lookup URI yields the contact's data rows, which
		// PHONE_SELECTION then narrows.
		return new CursorLoader(getActivity(),
				Uri.withAppendedPath(contactUri, Contacts.Data.CONTENT_DIRECTORY),
				PhoneDataQuery.PHONE_PROJECTION, PhoneDataQuery.PHONE_SELECTION, null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// swapCursor does not close the old cursor; the loader owns its cursors and closes them.
		adapter.swapCursor(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Drops the adapter's reference before the loader closes the cursor, so the list no longer
		// reads from it.
		adapter.swapCursor(null);
	}
}

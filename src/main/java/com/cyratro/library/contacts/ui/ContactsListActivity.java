package com.cyratro.library.contacts.ui;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.cyratro.library.contacts.ResBool;
import com.cyratro.library.contacts.ResId;
import com.cyratro.library.contacts.ResLayout;
import com.cyratro.library.contacts.ResString;
import com.cyratro.library.contacts.util.Platform;

/**
 *
 * An activity representing a list of Contacts. This activity has different
 * presentations for handset and tablet-size devices. On handsets, the activity
 * presents a list of items, which when touched, lead to a
 * {@link ContactDetailActivity} representing item details. On tablets, the
 * activity presents the list of items and item details side-by-side using two
 * vertical panes.
 * <p>
 * The activity makes heavy use of fragments. The list of items is a
 * {@link ContactsListFragment} and the item details (if present) is a
 * {@link ContactDetailFragment}.
 * <p>
 * This activity also implements the {@link ContactSelectionListener}
 * interface to listen for item selections.
 * 
 */
public class ContactsListActivity extends FragmentActivity implements
		ContactSelectionListener {
	
	private static final String TAG = "ContactsListActivity"; 

	/**
	 * Whether the activity is in two-pane mode, i.e. running on a tablet
	 * device.
	 */
	private boolean twoPane;

	/**
	 * The fragment representing the details of an individual contact, used in
	 * two-pane layouts. Retained so that we can notify the detail fragment of
	 * selection changes.
	 */
	private ContactDetailFragment contactDetailFragment;

	/**
	 * Request code for the detail activity; onActivityResult forwards only results that carry this
	 * code.
	 */
	private final int requestCode = 1002;

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResLayout.activity_main);

		if (Platform.hasActionBar()) {
			final ActionBar actionBar = getActionBar();
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setTitle(ResString.activity_contacts_list);
		}

		// Pane mode comes from a resource, so the resource qualifiers pick handset or tablet
		// behaviour, not code.
		twoPane = getResources().getBoolean(ResBool.has_two_panes);

		final Intent intent = getIntent();
		final String action = intent.getAction();
		// A search intent puts the query into the list fragment and the title and sets
		// searchActive, which stops further search requests from this screen.
		if (Intent.ACTION_SEARCH.equals(action)) {

			final String query = intent
					.getStringExtra(SearchManager.QUERY);
			final ContactsListFragment fragment = (ContactsListFragment) getSupportFragmentManager()
					.findFragmentById(ResId.contact_list);
			searchActive = true;
			fragment.setSearchQuery(query);
			setTitle(getString(
					ResString.contacts_list_search_results_title, query));
		}

		// The detail fragment is looked up only in two-pane mode; on handsets it stays null and
		// selections start ContactDetailActivity.
		if (twoPane) {
			contactDetailFragment = (ContactDetailFragment) getSupportFragmentManager()
					.findFragmentById(ResId.contact_detail);
		}
	}

	/**
	 * Callback method from {@link ContactSelectionListener} indicating
	 * that the contact with the given URI was selected.
	 */
	@Override
	public void onContactSelected(Uri uri) {
		// Even in two-pane mode, a missing detail fragment falls back to starting the detail
		// activity.
		if (twoPane && contactDetailFragment != null) {
			contactDetailFragment.setContact(uri);
		} else {
			final Intent intent = new Intent(this, ContactDetailActivity.class);
			intent.setData(uri);
			startActivityForResult(intent, requestCode);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK for this activity's own request code is passed back to the caller, and
		// this list then finishes.
		if (resultCode == RESULT_OK) {
			if (requestCode == this.requestCode) {
				setResult(RESULT_OK, data);
				finish();
			}
		}
	}

	@Override
	public void onSelectionCleared() {
		// Passing null clears the detail pane; with one pane there is nothing to clear.
		if (twoPane && contactDetailFragment != null) {
			contactDetailFragment.setContact(null);
		}
	}

	private boolean searchActive;

	@Override
	public boolean onSearchRequested() {
		// While search results are shown, further search requests are refused by returning false.
		if (!searchActive) {
			return super.onSearchRequested();
		}
		return false;
	}

}

package com.cyratro.library.contacts.ui;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.widget.SearchView;

import com.cyratro.library.contacts.ResBool;
import com.cyratro.library.contacts.ResId;
import com.cyratro.library.contacts.ResLayout;
import com.cyratro.library.contacts.ResMenu;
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
 * interface to listen for item selections, and the {@link QueryChangeListener}
 * interface to narrow the list to a search query.
 * 
 */
public class ContactsListActivity extends FragmentActivity implements
		ContactSelectionListener, QueryChangeListener {
	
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

		search(getIntent());

		// The detail fragment is looked up only in two-pane mode; on handsets it stays null and
		// selections start ContactDetailActivity.
		if (twoPane) {
			contactDetailFragment = (ContactDetailFragment) getSupportFragmentManager()
					.findFragmentById(ResId.contact_detail);
		}
	}

	/**
	 * The manifest makes this list singleTop: a search started from it arrives here, so the list
	 * that the caller waits on shows the results.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		search(intent);
	}

	private void search(Intent intent) {
		final String action = intent.getAction();
		// A search intent puts the query into the list fragment and the title and sets
		// searchActive, which stops further search requests from this screen.
		if (Intent.ACTION_SEARCH.equals(action)) {

			final String query = intent
					.getStringExtra(SearchManager.QUERY);
			searchActive = true;
			onQueryChanged(query);
			setTitle(getString(
					ResString.contacts_list_search_results_title, query));
		}
	}

	/**
	 * The search item of the menu narrows the list as its query changes.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(ResMenu.contact_list_menu, menu);
		final SearchView searchView = (SearchView) menu.findItem(ResId.menu_search).getActionView();
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				onQueryChanged(newText);
				return true;
			}
		});
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onQueryChanged(String query) {
		final ContactsListFragment fragment = (ContactsListFragment) getSupportFragmentManager()
				.findFragmentById(ResId.contact_list);
		fragment.setSearchQuery(query);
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

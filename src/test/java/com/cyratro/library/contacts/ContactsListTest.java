/*
 * Checks the contacts list search. A registered test contacts provider is filled with five
 * contacts, and a search for "ann" is delivered to the open list as a new intent. The list should
 * then show exactly the two visible contacts that have a phone and whose name contains the term,
 * in alphabetical order.
 */
package com.cyratro.library.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratro.library.contacts.ui.ContactsListActivity;
import com.vallavik.stubs.ContactsProviderStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactsListTest {

	@Test
	public void searchListsOnlyVisibleContactsWithPhonesMatchingTheTerm() throws Exception {
		// addContact without a number gives a contact with no phone, which the search must leave
		// out.
		final ContactsProviderStandIn contacts = ContactsProviderStandIn.register();
		contacts.addContact("Boris Annenkov", "+7 900 000-00-01");
		contacts.addContact("Anna Smith", "+7 912 345-67-89");
		contacts.addContact("Annette Nophone");
		contacts.addInvisibleContact("Anna Hidden", "+7 900 000-00-02");
		contacts.addContact("Dmitry Petrov", "+7 900 000-00-03");

		// The search arrives at the list that is open (singleTop), not at a new one
		final Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "ann");
		// setup() creates and shows the list, then newIntent hands the search to that same
		// instance.
		final ContactsListActivity activity = Robolectric
				.buildActivity(ContactsListActivity.class).setup().newIntent(search).get();
		final ListView list = (ListView) activity.findViewById(android.R.id.list);
		final CursorAdapter adapter = (CursorAdapter) list.getAdapter();
		// The loader queries on a background thread and delivers on the main looper, the whole
		// list first and then the search results.
		for (int i = 0; i < 500 && adapter.getCount() != 2; i++) {
			// Polls up to 500 times, 10 ms apart (about five seconds), idling the main looper so
			// queued deliveries reach the adapter. It stops as soon as two rows are shown; if that
			// never happens the assertion below reports what was shown.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}

		final List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built through getView with no recycled view, so names are read in
			// adapter order.
			final TextView name = (TextView) adapter.getView(i, null, list)
					.findViewById(android.R.id.text1);
			names.add(name.getText().toString());
		}
		// Boris Annenkov matches through his surname, Annette Nophone drops out for having no
		// phone, and Anna Hidden for being invisible.
		assertEquals(Arrays.asList("Anna Smith", "Boris Annenkov"), names);
	}
}

/*
 * Walks CategoryActivity's fragment screens against the test PaymentServer: the category list, a
 * category's subcategories and operators, an operator's payment form, the search screen and an
 * unknown-operator toast. The helpers read the fragment held in R.id.details, its ListView
 * (searchListView on a SearchFragment and listView otherwise) and the adapter items as strings.
 * tap clicks a row and waits for a resumed fragment of the next class. Other tests cover the empty
 * view shown when the first request fails offline, the return to sign-in after more than 30
 * seconds in the background, and the History and Exit menu items.
 */
package com.vallavik.mobile.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.widget.SearchView;
import com.vallavik.device.Device;
import com.vallavik.mobile.Dealer;
import com.vallavik.mobile.R;
import com.vallavik.mobile.view.category.ActionBarFragment;
import com.vallavik.mobile.view.category.CategoryFragment;
import com.vallavik.mobile.view.category.OperatorListFragment;
import com.vallavik.mobile.view.category.PaymentFragment;
import com.vallavik.mobile.view.category.SearchFragment;
import com.vallavik.server.PaymentServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    private PaymentServer server;

    @Before
    public void boot() throws Exception {
        server = Device.boot();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Fragment shown(CategoryActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.details);
    }

    private static ListView list(Fragment fragment) {
        return (ListView) fragment.getView().findViewById(fragment instanceof SearchFragment ? R.id.searchListView : R.id.listView);
    }

    private static List<String> rows(Fragment fragment) {
        List<String> rows = new ArrayList<String>();
        ListView list = list(fragment);
        // The adapter check makes rows return an empty list while the fragment has no adapter yet,
        // which the waits on isEmpty depend on.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i).toString());
        }
        return rows;
    }

    /** Taps the row with that text and waits for the next screen of that class. */
    private static Fragment tap(CategoryActivity activity, String text, Class<? extends Fragment> next) {
        ListView list = list(shown(activity));
        int position = rows(shown(activity)).indexOf(text);
        // performItemClick needs a row view, so getView builds one for the position, and the
        // position is also passed as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // The wait checks both class and resumed state so that callers read a fragment whose view
        // exists.
        Device.waitFor(() -> next.isInstance(shown(activity)) && shown(activity).isResumed());
        return shown(activity);
    }

    @Test
    public void categoryOperatorAndSearchTapsReachTheirScreens() throws Exception {
        CategoryActivity activity = Dealer.signUp();
        Device.waitFor(() -> !rows(shown(activity)).isEmpty());
        assertEquals(Arrays.asList("Mobile", "Utilities", "Games", "Cards"), rows(shown(activity)));

        // The custom title with the search button, the camera and the balance items
        assertTrue(Device.screen(activity).matches("(?s).*Categories\n  Scan\n  Balance\n.*"));
        assertEquals(View.VISIBLE, activity.getSupportActionBar().getCustomView().findViewById(R.id.searchButton).getVisibility());
        Fragment mobile = tap(activity, "Mobile", CategoryFragment.class);
        // Header rows such as "Categories" and "Operators" are mixed in with the subcategory and
        // operator rows.
        assertEquals(Arrays.asList("Categories", "GSM", "CDMA", "Operators", "Tele2"), rows(mobile));
        assertEquals("Mobile", ((ActionBarFragment) mobile).getTitle());
        Fragment gsm = tap(activity, "GSM", OperatorListFragment.class);
        assertEquals(Arrays.asList("MTS", "Beeline"), rows(gsm));
        PaymentFragment mts = (PaymentFragment) tap(activity, "MTS", PaymentFragment.class);
        assertEquals("MTS", mts.getTitle());
        // The server's latest request carries id=100, the MTS operator id that also tags its phone
        // field.
        assertTrue(server.getRequests().get(server.getRequests().size() - 1).contains("id=100"));
        // The field tagged "100" starts with the phone mask prefix "+7 (".
        assertTrue(((TextView) mts.getView().findViewWithTag("100")).getText().toString().startsWith("+7 ("));

        // Home returns to the previous screen, which must be the very same GSM fragment instance.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        Device.waitFor(() -> shown(activity) == gsm);
        activity.getSupportActionBar().getCustomView().findViewById(R.id.searchButton).performClick();
        Device.waitFor(() -> shown(activity) instanceof SearchFragment && shown(activity).isResumed());
        SearchView search = (SearchView) activity.getSupportActionBar().getCustomView().findViewById(R.id.actionbarSearch);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Before any query the search screen lists 10 rows, and "Vallavik" narrows them to 4.
        assertEquals(10, rows(shown(activity)).size());
        search.setQuery("Vallavik", false);
        Device.waitFor(() -> rows(shown(activity)).size() == 4);
        PaymentFragment pin = (PaymentFragment) tap(activity, "Vallavik PIN", PaymentFragment.class);
        assertEquals("Vallavik PIN", pin.getTitle());

        // 201 is outside dealer1's filter: the server answers an empty list
        activity.onOperatorSelected(201);
        Device.waitFor(() -> "Operator not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedRequestShowsTheEmptyText() throws Exception {
        Dealer.submitSignUp("dealer1", "secret1");
        Intent[] started = new Intent[1];
        // The one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals.
        Device.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Offline once sign-up is done: the filter request fails before any category request
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        // The activity is built from the intent that sign-up started, so it only comes up after
        // the network is gone.
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, started[0]).setup().get();
        Device.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Categories request failed: "));
        assertEquals(View.VISIBLE, shown(activity).getView().findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void exitAndLogoutAfterThirtySecondsAway() throws Exception {
        Dealer.signUp();
        SignInActivity signIn = Device.next(SignInActivity.class);
        ((EditText) signIn.findViewById(R.id.editTextCodePhraseSignIn)).setText(Dealer.PHRASE);
        signIn.findViewById(R.id.buttonSignIn).performClick();
        Intent[] started = new Intent[1];
        Device.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        ActivityController<CategoryActivity> screen = Robolectric.buildActivity(CategoryActivity.class, started[0]).setup();

        // A quick trip to the background starts no activity.
        screen.pause().stop().restart().resume();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        screen.pause().stop();
        // The activity counts the 30 s with a java.util.Timer, on the real clock
        Thread.sleep(30500);
        screen.restart().resume();
        Device.next(SignInActivity.class);

        shadowOf(screen.get()).clickMenuItem(R.id.menuHistory);
        // The History item must start HistoryActivity, which the component's class name confirms.
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen.get()).clickMenuItem(R.id.menuExit);
        Device.next(SignInActivity.class);
        // Exit opens sign-in and finishes the category screen.
        assertTrue(screen.get().isFinishing());
    }
}

/*
 * Fills an operator's phone field from the contact picker. Contacts are added through
 * ContactsProviderStandIn and the MTS form is opened. pick then walks the contacts list and detail
 * screens and hands each result back by hand, first from detail to list and then from list to the
 * category screen. A number that fits the mask fills the field, while one with too many digits
 * leaves the earlier number in place. A pick result delivered before any form is open must be
 * dropped without failing.
 */
package com.vallavik.mobile.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SearchView;

import com.cyratro.library.contacts.ResId;
import com.cyratro.library.contacts.ui.ContactDetailActivity;
import com.cyratro.library.contacts.ui.ContactsListActivity;
import com.cyratro.widgets.MaskedEditText;
import com.vallavik.device.Device;
import com.vallavik.mobile.Dealer;
import com.vallavik.stubs.ContactsProviderStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ContactPickTest {

    @Test
    public void pickedContactFillsPhoneFieldAndAnOverlongNumberLeavesIt() throws Exception {
        Device.boot();
        final ContactsProviderStandIn contacts = ContactsProviderStandIn.register();
        contacts.addContact("Ivan Petrov", "916 123-45-67");
        contacts.addContact("Olga Sidorova", "+7 903 000-11-22");
        final CategoryActivity category = Dealer.signUp();
        // A pick that reaches a screen with no form yet (a recreated one) is dropped
        category.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("phone", "9161234567"));
        Dealer.tap(category, "Mobile");
        Dealer.tap(category, "GSM");
        Dealer.tap(category, "MTS");
        final MaskedEditText field = (MaskedEditText) Dealer.waitForView(category, "100");

        pick(category, field, "Ivan Petrov", "916 123-45-67");
        // "916 123-45-67" has ten digits, which fill the mask as "+7 (916) 123-45-67".
        assertEquals("+7 (916) 123-45-67", field.getText().toString());

        // Eleven digits do not fit the ten slots of the mask: the field keeps its number.
        pick(category, field, "Olga Sidorova", "+7 903 000-11-22");
        assertEquals("+7 (916) 123-45-67", field.getText().toString());
    }

    /** Taps the field's right drawable, searches the contact, picks its number and hands the results back. */
    private static void pick(CategoryActivity category, MaskedEditText field, String name, String number) {
        final ShadowActivity shadow = shadowOf(category);
        // Empties the queue of started activities so that Device.next below sees only the list
        // started by this tap.
        while (shadow.getNextStartedActivity() != null) {
            // drops screens started before the tap
        }
        // The touch lands one pixel inside the right padding at half the height, where the field's
        // right drawable sits.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                field.getWidth() - field.getPaddingRight() - 1, field.getHeight() / 2, 0));
        final ContactsListActivity list = Device.next(ContactsListActivity.class);
        final ListView rows = (ListView) list.findViewById(android.R.id.list);
        Device.waitFor(() -> rows.getCount() > 1);
        final SearchView search = (SearchView) shadowOf(list).getOptionsMenu().findItem(ResId.menu_search).getActionView();
        // A query that matches nobody empties the list first, so the later wait for one row cannot
        // pass on the unfiltered list.
        search.setQuery("nobody", false);
        Device.waitFor(() -> rows.getCount() == 0);
        search.setQuery(name, false);
        Device.waitFor(() -> rows.getCount() == 1);
        Dealer.tap(list, name);
        final ContactDetailActivity detail = Device.next(ContactDetailActivity.class);
        Dealer.tap(detail, number);
        // Results travel back in order: the detail's result goes to the list, then the list's
        // result goes to the category screen.
        returnResult(list, detail);
        returnResult(category, list);
    }

    /**
     * Hands the callee's recorded result code and intent to the caller, matched to the intent the
     * callee was started with.
     */
    private static void returnResult(Activity caller, Activity callee) {
        final ShadowActivity result = shadowOf(callee);
        shadowOf(caller).receiveResult(callee.getIntent(), result.getResultCode(), result.getResultIntent());
    }
}

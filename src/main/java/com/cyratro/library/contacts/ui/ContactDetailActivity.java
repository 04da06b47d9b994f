package com.cyratro.library.contacts.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Shows the phone numbers of the contact in the intent's data (a lookup URI). Tapping a number
 * finishes with RESULT_OK and the number's digits in the extra "phone".
 */
public class ContactDetailActivity extends FragmentActivity {

	private static final String TAG = "ContactDetailActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final FragmentManager fragmentManager = getSupportFragmentManager();
		// After a restart the fragment manager has already brought the fragment back.
		ContactDetailFragment fragment = (ContactDetailFragment) fragmentManager
				.findFragmentByTag(TAG);
		if (fragment == null) {
			fragment = new ContactDetailFragment();
			fragmentManager.beginTransaction().add(android.R.id.content, fragment, TAG).commit();
		}
		fragment.setContact(getIntent().getData());
	}
}

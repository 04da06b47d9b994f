/*
 * Shows the debug sign-in fragment in the details container and, when that fragment reports a
 * selection through CategoryListener, swaps it for the debug preferences fragment.
 */
package com.vallavik.mobile.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.vallavik.mobile.R;
import com.vallavik.mobile.view.category.CategoryListener;
import com.vallavik.mobile.view.category.DebugPreferencesFragment;
import com.vallavik.mobile.view.category.DebugSignInFragment;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.google.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.inject.ContentView;

/**
 * Debug activity class;
 */
@ContentView(R.layout.activity_debug)
public class DebugActivity extends RoboSherlockFragmentActivity implements CategoryListener {

    @Inject
    private FragmentManager fragmentManager;

    @Inject
    private DebugPreferencesFragment debugSettingsFragment;

    @Inject
    private DebugSignInFragment debugFragment;

    private final Logger logger = LoggerFactory.getLogger(DebugActivity.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUi();
    }

    private void initUi() {

        // The title is fixed text, not a string resource.
        setTitle("Debug");

        // The debug sign-in fragment is the first screen shown; a recreated activity keeps the
        // restored one.
        if (fragmentManager.findFragmentById(R.id.details) == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.details, debugFragment);
            fragmentTransaction.commit();
        }

    }

    @Override
    public void onCategorySelected() {
        logger.debug("enter to debug settings screen");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The swap is not added to the back stack, so Back leaves the activity instead of
        // returning to the sign-in fragment.
        fragmentTransaction.replace(R.id.details, debugSettingsFragment);
        fragmentTransaction.commit();
    }
}

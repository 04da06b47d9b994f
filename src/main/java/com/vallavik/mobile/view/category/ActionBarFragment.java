/*
 * Builds a custom action-bar title view for the hosting activity and wires the options menu's
 * camera and balance buttons. The host must implement SearchListener and BalanceListener; onAttach
 * casts it to both, and clicks on the search and balance buttons are forwarded to those
 * references. setTitle must be called before setupActionBar or either of its shortcuts, because
 * the title is copied into the inflated text view only at that moment. onCreateOptionsMenu keeps
 * the menu so refreshBalance can later hand it to FormHelper again.
 */
package com.vallavik.mobile.view.category;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;
import com.vallavik.mobile.R;
import com.vallavik.mobile.security.FormHelper;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.google.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActionBarFragment extends com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment implements
        SearchView.OnQueryTextListener, SearchView.OnSuggestionListener {

    @Inject
    private FormHelper formHelper;
    @Inject
    private Context context;
    /**
     * Read only when setupActionBar runs; changing it later does not update a bar that is already
     * shown.
     */
    private String title;
    /**
     * Set in onCreateOptionsMenu and null until then, so refreshBalance passes null if it is
     * called before the menu exists.
     */
    private Menu actionMenu;
    /**
     * Assigned from the host activity in onAttach, together with balanceListener below.
     */
    SearchListener searchListener;
    BalanceListener balanceListener;
    /**
     * Kept so toggleSearchButton can flip it after setup; null until setupActionBar has run once.
     */
    private ImageButton searchButton;
    private OnClickListener clickListener;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Shortcut with up navigation on and the inline search view off.
     */
    public void showActionBar(RoboSherlockFragmentActivity activity) {
        boolean displayUp = true;
        showActionBarWithUp(activity, displayUp);
    }

    /**
     * Always passes displaySearch as false, so the search button is shown instead of the inline
     * SearchView.
     */
    public void showActionBarWithUp(RoboSherlockFragmentActivity activity,
                                    boolean displayUp) {
        boolean displaySearch = false;
        setupActionBar(activity, displayUp, displaySearch);
    }

    /**
     * Each call inflates a fresh layout and replaces the action bar's custom view with it. With
     * displaySearch true the search button is hidden and the SearchView from the same layout takes
     * the title's place. Otherwise the button stays visible and a click calls
     * searchListener.onSearchSelected.
     */
    public void setupActionBar(RoboSherlockFragmentActivity activity,
                               boolean displayUp, boolean displaySearch) {
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(displayUp);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // The layout is inflated with no parent, so its layout params are supplied separately in
        // setCustomView at the end.
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View barTitleLayout = inflater.inflate(R.layout.actionbar_title,
                null);

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        TextView titleText = barTitleLayout
                .findViewById(R.id.actionbarTitleText);

        titleText.setText(title);
        titleText.setPadding(0, 0, 70, 0);
        this.searchButton = barTitleLayout
                .findViewById(R.id.searchButton);
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // searchListener is assigned in onAttach, so this click only reaches the host once
                // the fragment is attached.
                searchListener.onSearchSelected();
            }
        });

        if (displaySearch) {
            searchButton.setVisibility(View.GONE);
            showSearchView(barTitleLayout, titleText);
        }
        // Runs after the search branch, so the view is installed with its final visibility already
        // set.
        actionBar.setCustomView(barTitleLayout, layoutParams);
    }

    /**
     * isShown is also false when an ancestor is hidden or the view is detached, and in that case
     * this makes the button VISIBLE.
     */
    public void toggleSearchButton() {
        if (searchButton.isShown()) {
            searchButton.setVisibility(View.GONE);
        } else {
            searchButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the SearchView expanded and hides the title. Closing the search view shows the title
     * again, and reopening it hides the title. Query and suggestion events come back to this
     * fragment's listener methods.
     */
    private void showSearchView(View barTitleLayout,
                                final TextView titleText) {
        SearchView searchView = barTitleLayout
                .findViewById(R.id.actionbarSearch);
        searchView.setVisibility(View.VISIBLE);
        searchView.setIconified(false);
        titleText.setVisibility(View.GONE);
        searchView.setOnSearchClickListener(new OnClickListener() {

            public void onClick(View v) {
                titleText.setVisibility(View.GONE);
            }
        });

        searchView
                .setOnCloseListener(new SearchView.OnCloseListener() {

                    public boolean onClose() {
                        titleText.setVisibility(View.VISIBLE);
                        // Returning false lets the SearchView carry out its default close
                        // behaviour.
                        return false;
                    }
                });

        searchView.setQueryHint(context
                .getString(R.string.searchForOperators));
        searchView.setOnQueryTextListener(this);
        searchView.setOnSuggestionListener(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Both casts are in one try, so a host that lacks either interface fails at attach
            // time with the rethrown exception.
            searchListener = (SearchListener) activity;
            balanceListener = (BalanceListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnSelectListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The inflated menu must contain the menuPhoto and menuBalance items with action views,
        // because both setup methods below look them up.
        inflater.inflate(R.menu.menu, menu);
        this.actionMenu = menu;
        setupCameraButton(menu);
        setupBalanceButton(menu);
    }

    /**
     * Finds the camera button inside the menuPhoto action view; a click starts scanBarCode.
     */
    private void setupCameraButton(Menu menu) {
        MenuItem item = menu.findItem(R.id.menuPhoto);
        View view = item.getActionView();
        Button cameraButton = view
                .findViewById(R.id.menuCameraButton);
        cameraButton.setBackgroundResource(R.drawable.button_cyberchange);
        cameraButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                logger.debug("action cameraExecute run");
                scanBarCode();
            }
        });
    }

    /**
     * FormHelper updates the balance item first, and then clicks on its button are routed to the
     * host through balanceListener.
     */
    private void setupBalanceButton(Menu menu) {
        this.formHelper.updateBalanceMenuItem(menu);
        MenuItem balanceMenuItem = menu.findItem(R.id.menuBalance);
        View balanceMenuView = balanceMenuItem.getActionView();
        Button balanceButton = balanceMenuView
                .findViewById(R.id.menuBalanceButton);
        balanceButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                balanceListener.onBalanceRequested();

            }
        });
    }

    final Logger logger = LoggerFactory
            .getLogger(ActionBarFragment.class);

    /**
     * Starts a ZXing scan limited to the CODE_128 format. The injected context is cast to the
     * activity type, so the injected Context has to be that activity. The scan result arrives in
     * the activity's result callback, not here.
     */
    private void scanBarCode() {
        new com.google.zxing.integration.android.IntentIntegrator(
                (RoboSherlockFragmentActivity) context).initiateScan(java.util.Collections.singletonList("CODE_128"));
    }

    /**
     * Repeats FormHelper's balance update on the menu stored in onCreateOptionsMenu.
     */
    public void refreshBalance() {
        this.formHelper.updateBalanceMenuItem(this.actionMenu);

    }

    /**
     * Only shows a toast with the query; returning true marks the submit as handled.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        Toast.makeText(context, "You searched for: " + query,
                Toast.LENGTH_LONG).show();
        return true;
    }

    /**
     * Returning true marks each text change as handled, with no filtering done.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }

    /**
     * Returning false leaves the default handling of a highlighted suggestion in place.
     */
    @Override
    public boolean onSuggestionSelect(int position) {
        return false;
    }

    /**
     * Returning true consumes the click without acting on it.
     */
    @Override
    public boolean onSuggestionClick(int position) {
        return true;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}

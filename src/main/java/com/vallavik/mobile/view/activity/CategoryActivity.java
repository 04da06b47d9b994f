/*
 * Hosts the payment catalogue in one container view: a category list is added at start, and
 * category, operator and search fragments replace it through showFragment, with each step pushed
 * on the back stack that the Up item pops. Fragment selections and barcode scans all end in
 * performOperatorRequest, which queues one shared operators request on the RoboSpice manager
 * started in onStart. buildOperatorLayout turns an answer into a form whose tagged phone field can
 * be filled from the contacts picker. onPause and onResume share the logoutRequested and
 * signInValid flags and a daemon timer to decide when to show the sign-in screen.
 */
package com.vallavik.mobile.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
import com.vallavik.mobile.R;
import com.vallavik.mobile.crypto.KeyCardParser;
import com.vallavik.mobile.model.category.Category;
import com.vallavik.mobile.model.category.CategoryOperator;
import com.vallavik.mobile.model.operator.Operator;
import com.vallavik.mobile.model.operator.Operators;
import com.vallavik.mobile.network.NetworkSpiceService;
import com.vallavik.mobile.network.request.BalanceRequest;
import com.vallavik.mobile.network.request.OperatorsRequest;
import com.vallavik.mobile.security.FormHelper;
import com.vallavik.mobile.view.category.BalanceListener;
import com.vallavik.mobile.view.category.CategoryFragment;
import com.vallavik.mobile.view.category.CategoryListFragment;
import com.vallavik.mobile.view.category.CategorySelectListener;
import com.vallavik.mobile.view.category.OnCategorySelectListener;
import com.vallavik.mobile.view.category.OnOperatorSelectListener;
import com.vallavik.mobile.view.category.OnSecondCategoryListener;
import com.vallavik.mobile.view.category.OperatorListFragment;
import com.vallavik.mobile.view.category.PaymentFragment;
import com.vallavik.mobile.view.category.SearchFragment;
import com.vallavik.mobile.view.category.SearchListener;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.google.inject.Inject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.cyratro.library.contacts.ui.ContactsListActivity;
import com.cyratro.widgets.DrawableClickListener;
import com.cyratro.widgets.DrawablePosition;
import com.cyratro.widgets.MaskedEditText;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.inject.ContentView;

/**
 * Operators and services categories selection activity.
 */
@ContentView(R.layout.activity_category)
public class CategoryActivity extends RoboSherlockFragmentActivity implements BalanceListener, SearchListener,
        OnCategorySelectListener, OnOperatorSelectListener, CategorySelectListener, OnSecondCategoryListener {

    /**
     * Bundle key under which lastRequestCacheKey is kept when the activity is recreated.
     */
    private static final String LAST_REQUEST_CACHE_KEY = "lastRequestCacheKey";

    private String lastRequestCacheKey;

    @Inject
    private FragmentManager fragmentManager;

    @Inject
    CategoryListFragment categoryListFragment;

    @Inject
    private CategoryFragment categoryFragment;

    @Inject
    private OperatorListFragment operatorFragment;

    @Inject
    PaymentFragment paymentFragment;

    @Inject
    private SearchFragment searchFragment;

    @Inject
    private OperatorsRequest operatorsRequest;

    @Inject
    private BalanceRequest balanceRequest;

    @Inject
    FormHelper operatorViewBuilder;

    @Inject
    private SharedPreferences preferences;

    /**
     * Set by buildOperatorLayout to the first operator of the last details answer.
     */
    Operator selectedOperator;
    /**
     * Raw contents of the last successful barcode scan.
     */
    String scannedCode;

    /**
     * Timer started in onPause; onResume cancels it when the user comes back before it fires.
     */
    private Timer logoutTimer;
    private boolean signInValid;
    /**
     * Form built most recently by buildOperatorLayout; onActivityResult searches it for the phone
     * field.
     */
    private LinearLayout layout;

    final Logger logger = LoggerFactory.getLogger(CategoryActivity.class);
    /**
     * One RoboSpice manager serves every request of this activity; it is bound to its service only
     * between onStart and onStop.
     */
    private SpiceManager spiceManager = new SpiceManager(NetworkSpiceService.class);
    /**
     * Flipped on each onPause and each onActivityResult and reset to false in onResume; it is only
     * read for logging.
     */
    private boolean paused = false;
    /**
     * Delay in milliseconds after which the logout timer sets logoutRequested.
     */
    private static final int LOGOUT_TIME = 30000;

    /**
     * Written by the timer thread and read on the main thread, hence volatile.
     */
    volatile boolean logoutRequested = false;
    /**
     * Request code matched in onActivityResult for barcode scanner results.
     */
    private static final int CAMERA_REQUEST_CODE = 0xC0DE;
    private static final int CONTACTS_REQUEST_CODE = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate sets the content view, or the
        // progress spinner used by performOperatorRequest cannot be shown.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        initUi();
    }

    /**
     * Init layout components.
     */
    private void initUi() {

        logger.debug("init UI Category Activity");

        // The root list is added without a back stack entry, so popping the stack never removes
        // it.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.details, categoryListFragment);
        fragmentTransaction.commit();
    }

    /**
     * Check current account balance.
     */
    private void checkBalance() {
        // The answer goes to a BalanceCallback bound to this activity; the manager must already be
        // started.
        spiceManager.execute(balanceRequest, new BalanceCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem itemMenu) {

        boolean result;

        switch (itemMenu.getItemId()) {

            case android.R.id.home:
                // Up undoes one showFragment step.
                fragmentManager.popBackStack();
                result = true;
                break;

            case R.id.menuHistory:
                logger.debug("History menu selected");
                // Results under code 1000 only produce a log entry in onActivityResult.
                startActivityForResult(new Intent(this, HistoryActivity.class), 1000);
                result = true;
                break;

            case R.id.menuExit:
                logger.debug("Application exit menu selected");
                startActivity(new Intent(CategoryActivity.this, SignInActivity.class));
                // Finishing keeps Back from returning here after exit.
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(itemMenu);

        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case 1000:
                logger.debug("get history activity intent result");
                break;

            //Contacts list request code
            case CONTACTS_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The field tagged "100" is looked up in the form built by the most recent
                    // buildOperatorLayout call; a recreated activity has none. The result data
                    // must carry a "phone" extra.
                    MaskedEditText maskedEditText = layout != null ? findMaskedEditByTag(layout, "100") : null;
                    String phoneNumber = data.getStringExtra("phone");
                    if (maskedEditText != null) {
                        maskedEditText.setMaskedText(phoneNumber);
                    }

                    logger.debug("get phone {} from contact list ", phoneNumber);
                }

                break;

            //Camera request code
            case CAMERA_REQUEST_CODE:

                // A null scan result or a result code other than RESULT_OK leaves scannedCode
                // unchanged and sends no request.
                IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (scanResult != null) {
                    if (resultCode == RESULT_OK) {
                        scannedCode = scanResult.getContents();
                        // The scan drives the same details request as a selection from the
                        // operator list.
                        performOperatorRequest(scanToOperatorId(scannedCode));
                        logger.debug("Camera scan result: {}", scannedCode);
                    }
                }
                break;

        }

        // Runs for every request code, including ones no case handles.
        paused = !paused;

    }

    /**
     * Maps the card type parsed from the scan to a fixed operator id: type 2 gives 88889, type 3
     * gives 88810, and any other value gives 88888.
     */
    private int scanToOperatorId(String code) {

        logger.debug("scan result before parsing {}", code);

        int cardType = KeyCardParser.parseCardType(code);

        logger.debug("scanned operator is {}", cardType);

        return cardType == 2 ? 88889 : cardType == 3 ? 88810 : 88888;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // A null or empty key is not written, so onRestoreInstanceState then leaves the field
        // unset.
        if (!TextUtils.isEmpty(lastRequestCacheKey)) {
            outState.putString(LAST_REQUEST_CACHE_KEY, lastRequestCacheKey);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState.containsKey(LAST_REQUEST_CACHE_KEY)) {
            lastRequestCacheKey = savedInstanceState.getString(LAST_REQUEST_CACHE_KEY);
        }
    }

    @Override
    protected void onStart() {
        // The manager is started before checkBalance queues its request, and the balance is
        // fetched on every start, not only on creation.
        spiceManager.start(this);
        checkBalance();
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Pairs with the start call in onStart.
        spiceManager.shouldStop();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        logger.debug("onResume() : onLogout = {} , onPause = {}, signInActivityValid = {}", logoutRequested, paused,
                signInValid);

        // A missing preference counts as true.
        signInValid = preferences.getBoolean("sigInValid", true);
        if (!signInValid) {

            // With the flag false, a timer that already fired sends the user to sign-in; otherwise
            // the pending timer is cancelled because the user came back in time.
            if (logoutRequested) {
                startActivity(new Intent(this, SignInActivity.class));
                logoutRequested = false;
                signInValid = true;
            } else {
                if (logoutTimer != null) {
                    logoutTimer.cancel();
                }
            }
        } else {
            // With the flag true or absent, sign-in is shown on every resume and the flag is
            // written back as true.
            startActivity(new Intent(this, SignInActivity.class));
            preferences.edit().putBoolean("sigInValid", true).commit();
        }

        paused = false;
    }

    @Override
    protected void onPause() {

        super.onPause();

        paused = !paused;

        logger.debug("onPause() : onLogout = {} , onPause = {}, signInActivityValid = {}", logoutRequested, paused,
                signInValid);

        // A timer starts only while the flag read in onResume is false and no logout is pending;
        // after LOGOUT_TIME it sets logoutRequested, which the next onResume acts on.
        if (!signInValid && !logoutRequested) {

            // A daemon timer thread does not keep the process alive.
            logoutTimer = new Timer(true);

            logoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    logoutRequested = true;
                    logger.debug("countdown finish");
                }
            }, LOGOUT_TIME);
        }

    }

    /**
     * Invoke operators and services fragment screen.
     */
    @Override
    public void onSecondCategorySelected(String categoryName, List<Category> categories,
            List<CategoryOperator> categoryOperators) {
        // Null categories with operators show the operator list, while null categories with null
        // operators show nothing; unlike onCategorySelected, an empty but non-null category list
        // still opens the category fragment.
        if (categories == null) {
            if (categoryOperators != null) {
                operatorFragment.setOperators(categoryOperators);
                operatorFragment.setTitle(categoryName);
                showFragment(operatorFragment);
            }
        } else {
            logger.debug("second category fragment selected");
            categoryFragment.setCategories(categories);
            categoryFragment.setCategoryOperators(categoryOperators);
            categoryFragment.setTitle(categoryName);
            showFragment(categoryFragment);
        }
    }

    @Override
    public void onCategorySelected(String categoryName, List<Category> categories,
            List<CategoryOperator> categoryOperators) {
        // Null or empty categories mean the node has no subcategories, so its operators are
        // listed; categoryOperators is passed on even when null.
        if (categories == null || categories.isEmpty()) {
            operatorFragment.setOperators(categoryOperators);
            operatorFragment.setTitle(categoryName);
            showFragment(operatorFragment);

        } else {
            categoryFragment.setCategories(categories);
            categoryFragment.setCategoryOperators(categoryOperators);
            categoryFragment.setTitle(categoryName);
            showFragment(categoryFragment);
        }
    }

    /**
     * Request details of the selected operator.
     */
    @Override
    public void onOperatorSelected(String categoryName, CategoryOperator categoryOperator) {
        // Only the operator id is used; categoryName is ignored.
        performOperatorRequest(categoryOperator.getId());
    }

    /**
     * Replacing and adding to the back stack lets Up and Back return to the previous fragment.
     */
    void showFragment(RoboSherlockFragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.details, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Request details of the operator with the given id.
     */
    @Override
    public void onOperatorSelected(int id) {
        performOperatorRequest(id);
    }

    /**
     * The one injected request object is reused: its operator id is overwritten before each call,
     * and its answer may come from the cache for up to one week before reaching an
     * OperatorsCategoryListener bound to this activity.
     */
    private void performOperatorRequest(int operatorId) {

        // The spinner depends on the window feature requested in onCreate.
        setSupportProgressBarIndeterminateVisibility(true);

        logger.debug("performOperatorRequest by id : {}", operatorId);

        operatorsRequest.setOperatorId(operatorId);

        OperatorsCategoryListener listener = new OperatorsCategoryListener(this);
        spiceManager.execute(operatorsRequest, operatorsRequest.getCacheKey(), DurationInMillis.ONE_WEEK,
                listener);

    }

    LinearLayout buildOperatorLayout(Operators details) {
        layout = new LinearLayout(this);
        // Only the first operator of the answer is used, so the list must not be empty.
        selectedOperator = details.getOperators().get(0);
        // The view returned by the builder is what the layout field keeps.
        layout = (LinearLayout) operatorViewBuilder.buildOperatorForm(selectedOperator, layout);
        // Wires the contacts picker to the phone field of the new form.
        attachDrawableListener(layout);
        return layout;
    }

    /**
     * Init operators list search query.
     */
    @Override
    public void onSearchSelected() {
        logger.debug("invoke search fragment");
        showFragment(searchFragment);
    }

    /**
     * Request details of the operator with the given id.
     */
    @Override
    public void onCategorySelected(int operatorId) {
        performOperatorRequest(operatorId);
    }

    /**
     * Invoke "Check balance" action.
     */
    @Override
    public void onBalanceRequested() {
        logger.debug("Application check balance selected");
        checkBalance();
    }

    /**
     * Forms without a field tagged "100" get no listener.
     */
    private void attachDrawableListener(LinearLayout layout) {
        MaskedEditText maskedEditText = findMaskedEditByTag(layout, "100");
        if (maskedEditText != null) {
            maskedEditText.setDrawableClickListener(createDrawableClickListener());
        }
    }

    private DrawableClickListener createDrawableClickListener() {
        return new DrawableClickListener() {
            @Override
            public void onDrawableClick(DrawablePosition target) {
                // Only taps on the right drawable open the contacts picker.
                switch (target) {
                    case RIGHT:
                        openContactsList();
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * Searches direct children only, in order, and returns the first MaskedEditText whose tag
     * equals the given one; nested fields are not found, and every MaskedEditText child must carry
     * a non-null tag because equals is called on it.
     */
    private MaskedEditText findMaskedEditByTag(LinearLayout layout, Object tag) {

        View child;
        for (int i = 0; i < layout.getChildCount(); i++) {
            child = layout.getChildAt(i);
            if (child instanceof MaskedEditText) {
                if (((MaskedEditText) child).getTag().equals(tag)) {
                    return (MaskedEditText) child;
                }
            }
        }
        return null;
    }

    final void openContactsList() {
        Intent contactIntent = new Intent(CategoryActivity.this,
                ContactsListActivity.class);
        // The picked phone comes back to onActivityResult under CONTACTS_REQUEST_CODE.
        startActivityForResult(contactIntent, CONTACTS_REQUEST_CODE);
    }

}

/*
 * Lists stored payment transactions in an expandable list and lets the user refresh one entry: the
 * refresh button's position tag selects the stored transaction, and its operator's details are
 * requested through RoboSpice. checkStatus signs a status query for that transaction and sends it
 * as a PaymentRequest to a CheckStatusListener, and updateStatus writes a status into the entry at
 * selectedPosition. selectedTransaction, selectedPosition and keyCard are shared by these steps,
 * so a refresh must come before either of the other two. onPause and onResume time the user's
 * absence and show sign-in after LOGOUT_TIME.
 */
package com.vallavik.mobile.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.HistoryInfo;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.model.application.Transaction;
import com.vallavik.mobile.model.application.TransactionStatus;
import com.vallavik.mobile.network.NetworkSpiceService;
import com.vallavik.mobile.network.request.OperatorsRequest;
import com.vallavik.mobile.network.request.PaymentRequest;
import com.vallavik.mobile.security.CryptoController;
import com.vallavik.mobile.security.FormHelper;
import com.vallavik.mobile.security.StorageController;
import com.vallavik.mobile.view.adapters.HistoryAdapter;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockActivity;
import com.google.inject.Inject;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.DurationInMillis;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Payments operations history activity.
 */
@ContentView(R.layout.activity_history)
public class HistoryActivity extends RoboSherlockActivity {

    @Inject
    private FormHelper uiHelper;
    @Inject
    StorageController transactionRepository;
    @Inject
    CryptoController messageSigner;
    @Inject
    private OperatorsRequest operatorDetailsRequest;

    @InjectView(R.id.expandableListView)
    private ExpandableListView transactionList;

    private List<Transaction> transactions;
    private KeyCard keyCard;

    private Transaction selectedTransaction;
    private HistoryAdapter adapter;
    /**
     * Position of the last refreshed entry; it stays null until a refresh button is tapped.
     */
    Integer selectedPosition;
    /**
     * Wall-clock time of the last onPause; it is 0 before the first pause.
     */
    private long lastPauseTime;

    final Logger logger = LoggerFactory.getLogger(HistoryActivity.class);
    private List<HistoryInfo> historyInfos = new ArrayList<HistoryInfo>();
    private Map<Integer, Transaction> transactionsByPosition = new LinkedHashMap<Integer, Transaction>();
    /**
     * Flipped in each onPause and cleared in each onResume, so it is true only while returning
     * from a pause.
     */
    private boolean logoutPending = false;
    private static final int LOGOUT_TIME = 0x7530;

    private SpiceManager spiceManager = new SpiceManager(NetworkSpiceService.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUi();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getSupportMenuInflater().inflate(R.menu.menu, menu);
        // Hides the first item of the shared menu resource.
        MenuItem history = menu.getItem(0);
        history.setVisible(false);

        return true;

    }

    /**
     * Init activity components.
     */
    private void initUi() {

        setTitleName();
        // Java evaluates arguments left to right, so buildHistoryInfos loads the transactions
        // field before buildTransactionMap iterates over it.
        adapter = new HistoryAdapter(this, buildHistoryInfos(), buildTransactionMap());
        adapter.setRefreshListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                logger.debug("refresh button do some work, tag : {}", v.getTag());
                // Each refresh button's tag must be its Integer list position.
                selectedPosition = (Integer) v.getTag();
                performOperatorRequest(selectedPosition.intValue());
            }
        });
        transactionList.setAdapter(adapter);
        transactionList.setItemsCanFocus(true);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

    }

    void updateStatus(TransactionStatus status) {
        // Changes the first child of the group at selectedPosition, which must already be set.
        Transaction transaction = adapter.getTransaction(selectedPosition.intValue(), 0);
        transaction.setStatus(status);
        adapter.notifyDataSetChanged();
    }

    /**
     * Set title display.
     */
    private void setTitleName() {
        uiHelper.setTitleWithUp(R.string.historyActivityName);
    }

    /**
     * Build list of previously payed transactions.
     *
     * @return list of information models
     */
    private List<HistoryInfo> buildHistoryInfos() {

        // The loaded list is kept in the transactions field for buildTransactionMap.
        transactions = transactionRepository.getTransactionList();

        HistoryInfo info;
        for (Transaction transaction : transactions) {
            info = new HistoryInfo(transaction.getName(), transaction.getAmount(), transaction.getAccountId(),
                    transaction.getNumberId(), transaction.getComment());
            historyInfos.add(info);
        }

        return historyInfos;
    }

    /**
     * Build position-transaction map.
     *
     * @return map with position associated with each transaction
     */
    private Map<Integer, Transaction> buildTransactionMap() {

        // Keys are list positions in iteration order, so the third transaction gets key 2.
        int counter = 0;
        for (Transaction transaction : transactions) {
            transactionsByPosition.put(counter, transaction);
            counter++;
        }

        return transactionsByPosition;
    }

    @Override
    protected void onStart() {

        spiceManager.start(this);

        super.onStart();
    }

    @Override
    protected void onStop() {

        spiceManager.shouldStop();

        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Elapsed time since the last pause; before any pause lastPauseTime is 0, so the value is
        // huge, but logoutPending is still false and nothing happens.
        long timeLeftToShowLoginScreen = System.currentTimeMillis() - lastPauseTime;

        logger.debug("timeLeftToShowLoginScreen({}) >= LOGOUT_TIME({}) : {}", timeLeftToShowLoginScreen, LOGOUT_TIME,
                timeLeftToShowLoginScreen >= LOGOUT_TIME);

        // Example: a pause at time t followed by a resume at t plus LOGOUT_TIME or later shows
        // sign-in, while a shorter absence does not.
        if (timeLeftToShowLoginScreen >= LOGOUT_TIME && logoutPending) {
            startActivity(new Intent(HistoryActivity.this, SignInActivity.class));
        }

        logoutPending = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        logoutPending = !logoutPending;
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {

            case android.R.id.home:
                // CLEAR_TOP returns to an existing CategoryActivity in the task and removes the
                // activities above it instead of stacking a new one.
                Intent intent = new Intent(this, CategoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                result = true;
                break;

            case R.id.menuExit:
                logger.debug("Application exit menu selected");
                intent = new Intent(HistoryActivity.this, SignInActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the task, so sign-in becomes its only
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    private String buildStatusMessage() {

        Map<String, String> requestFields = new LinkedHashMap<String, String>(2);

        // Also stores the key card in the field that checkStatus passes to PaymentRequest, so this
        // must run before that request is built.
        keyCard = transactionRepository.getCurrentKeyCard();

        // LinkedHashMap keeps insertion order, so buildRequestString receives AP, SESSION and
        // ACCEPT_KEYS in that order; selectedTransaction must have been set by
        // performOperatorRequest.
        requestFields.put("AP", keyCard.getAp());
        requestFields.put("SESSION", selectedTransaction.getSession());
        requestFields.put("ACCEPT_KEYS", String.valueOf(keyCard.getBankKey()));

        String requestedMessage = uiHelper.buildRequestString(requestFields).toString();
        // The signed text, not the plain one, is what gets sent.
        String signedRequest = messageSigner.signText(requestedMessage);

        logger.debug("Check status payment message {}", signedRequest);

        return signedRequest;
    }

    void checkStatus(String statusUrl) {

        logger.debug("Check status payment url : {}", statusUrl);

        String message = buildStatusMessage();
        // keyCard was set by buildStatusMessage on the line above.
        PaymentRequest paymentRequest = new PaymentRequest(statusUrl, message, keyCard, uiHelper.getAppVersion());
        spiceManager.execute(paymentRequest, new CheckStatusListener(this));

    }

    private void performOperatorRequest(int position) {

        setSupportProgressBarIndeterminateVisibility(true);

        // The position indexes a freshly fetched repository list, not the one loaded in initUi, so
        // both lists must have the same order.
        selectedTransaction = transactionRepository.getTransactionList().get(position);
        int requestedOperatorId = selectedTransaction.getOperatorId();

        logger.debug("performOperatorRequest by id : {}", requestedOperatorId);

        operatorDetailsRequest.setOperatorId(requestedOperatorId);

        // The shared request object has its id overwritten and may be answered from the cache for
        // up to one week; the answer goes to an OperatorsHistoryListener bound to this activity.
        OperatorsHistoryListener listener = new OperatorsHistoryListener(this);
        spiceManager.execute(operatorDetailsRequest, operatorDetailsRequest.getCacheKey(), DurationInMillis.ONE_WEEK,
                listener);
    }

}

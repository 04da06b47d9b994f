/*
 * Tests HistoryActivity's list of stored transactions: refreshing a row's status against the test
 * PaymentServer, an error toast for a session the server does not know, and correct contents when
 * the expandable list reuses row views. Transactions either come from a payment made through
 * PaymentFragmentTest's helpers or are saved directly through the injector's StorageController.
 * refresh clears the toasts, clicks the first row's refresh button and waits until a toast appears
 * or the first stored transaction has the expected status.
 */
package com.vallavik.mobile.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.vallavik.device.Device;
import com.vallavik.mobile.Dealer;
import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.Transaction;
import com.vallavik.mobile.model.application.TransactionStatus;
import com.vallavik.mobile.security.StorageController;
import com.vallavik.mobile.view.category.PaymentFragmentTest;
import com.vallavik.server.PaymentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private PaymentServer server;

    @Before
    public void boot() throws Exception {
        server = Device.boot();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static StorageController storage() {
        // Looks the controller up in the application's injector on each call.
        return RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(StorageController.class);
    }

    /** Taps the first row's refresh button and waits until its stored status is the given one. */
    private static void refresh(HistoryActivity history, TransactionStatus expected) {
        Device.waitFor(() -> history.findViewById(R.id.historyGroupBtnRefreshStatus) != null);
        // The reset keeps a toast from an earlier step from ending the wait at once.
        ShadowToast.reset();
        history.findViewById(R.id.historyGroupBtnRefreshStatus).performClick();
        // Either outcome ends the wait, so callers assert afterwards which one happened.
        Device.waitFor(() -> ShadowToast.shownToastCount() > 0
                || history.transactionRepository.getTransactionList().get(0).getStatus() == expected);
    }

    @Test
    public void paidTransactionRefreshesToDone() throws Exception {
        HistoryActivity history = PaymentFragmentTest.payAndOpenHistory(PaymentFragmentTest.cityPowerForm("20"));
        String session = history.transactionRepository.getTransactionList().get(0).getSession();
        // Server state 3 is expected to read as IN_PROCESS and state 7 as DONE, as the asserts
        // after each refresh show.
        server.setState(session, 3);
        refresh(history, TransactionStatus.IN_PROCESS);
        assertEquals(TransactionStatus.IN_PROCESS, history.transactionRepository.getTransactionList().get(0).getStatus());
        server.setState(session, 7);
        refresh(history, TransactionStatus.DONE);
        Device.waitFor(() -> history.findViewById(R.id.imageStatusDone).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.imageStatusInProgress).getVisibility());
    }

    @Test
    public void unknownSessionStaysErrorWithErrorToast() throws Exception {
        CategoryActivity category = Dealer.signUp();
        // Clears the activities queued by sign-up so that Device.next returns the history screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The server never issued this session, and the transaction is stored as ERROR before the
        // refresh.
        Transaction transaction = new Transaction(200, "City Power", "20240101100000000001", "", "01.01.2024 10:00:00",
                "", "5", "", "M-1", "");
        transaction.setStatus(TransactionStatus.ERROR);
        storage().saveTransaction(transaction);
        shadowOf(category).clickMenuItem(R.id.menuHistory);
        HistoryActivity history = Device.next(HistoryActivity.class);
        // A null expected status never matches the stored ERROR, so only the toast can end this
        // wait.
        refresh(history, null);
        assertEquals("Payment status check failed", ShadowToast.getTextOfLatestToast());
        assertEquals(TransactionStatus.ERROR, history.transactionRepository.getTransactionList().get(0).getStatus());
    }

    @Test
    public void reusedRowsShowTheirOwnTransaction() throws Exception {
        // plain has a number but no account or comment, full has an auth code, account and comment
        // but an empty number, and bare has none of these.
        Transaction plain = new Transaction(101, "Beeline", "s1", "", "01.01.2024 10:00:00", "1", "5", null, "9031234567", null);
        Transaction full = new Transaction(200, "City Power", "s2", "100001", "02.01.2024 10:00:00", "2", "7", "4711", "", "for May");
        plain.setStatus(TransactionStatus.DONE);
        full.setStatus(TransactionStatus.DONE);
        storage().saveTransaction(plain);
        storage().saveTransaction(full);
        Transaction bare = new Transaction(300, "Cash", "s3", "", "03.01.2024 10:00:00", "3", "1", null, null, null);
        bare.setStatus(TransactionStatus.DONE);
        storage().saveTransaction(bare);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) history.findViewById(R.id.expandableListView);
        list.expandGroup(0);
        Device.waitFor(() -> history.findViewById(R.id.historyCommentValue) != null);
        // The first group's child hides the comment, auth code and account and shows the number,
        // as plain has only a number.
        assertEquals(View.GONE, history.findViewById(R.id.historyComment).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.historyAuthCodeValue).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.historyAccountId).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.historyNumberIdValue).getVisibility());
        // The next transaction's child, shown in the same row view, shows what it has
        list.collapseGroup(0);
        // Collapsing first leaves a single child view, so the lookups below find the second
        // group's views.
        list.expandGroup(1);
        Device.waitFor(() -> "for May".equals(((TextView) history.findViewById(R.id.historyCommentValue)).getText().toString()));
        assertEquals(View.VISIBLE, history.findViewById(R.id.historyCommentValue).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.historyAuthCodeValue).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.historyAccountId).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.historyNumberIdValue).getVisibility());
        // A group row reused for the next transaction refreshes that transaction: the refresh
        // listener takes the row from the button's tag
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Group 2 has no extra fields and hides its record info, and the same view passed back for
        // group 0 must show it again.
        View row = adapter.getGroupView(2, false, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.historyRecordInfo).getVisibility());
        row = adapter.getGroupView(0, false, row, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.historyRecordInfo).getVisibility());
        // Once the reused row is redrawn for group 1, its refresh button is tagged 1, which is the
        // group position the refresh listener reads.
        assertEquals(1, adapter.getGroupView(1, false, row, list).findViewById(R.id.historyGroupBtnRefreshStatus).getTag());
    }
}

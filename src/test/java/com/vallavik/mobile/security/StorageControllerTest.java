/*
 * Exercises StorageController through the RoboGuice injector of the Robolectric application: key
 * cards are saved, updated and removed by their AP value, and transaction statuses are updated by
 * session. A third test drops the transaction table and checks that the next list query returns
 * null rather than throwing, and that key card queries still answer. The test writes userId into
 * the injector's SharedPreferences before it asks for the current card, so that lookup matches the
 * card saved for "store-user".
 */
package com.vallavik.mobile.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.google.inject.Injector;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.vallavik.mobile.database.DatabaseHelper;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.model.application.Transaction;
import com.vallavik.mobile.model.application.TransactionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class StorageControllerTest {

    private final Injector injector = RoboGuice.getInjector(RuntimeEnvironment.getApplication());
    /**
     * Field initializers run in declaration order, so the injector must be declared above the
     * storage that is taken from it.
     */
    private final StorageController storage = injector.getInstance(StorageController.class);

    @Test
    public void keepsACardOnceUpdatesAndRemovesItByAp() {
        KeyCard card = new KeyCard("91", "92", "93");
        card.setUserId("store-user");
        storage.saveKeyCard(card);
        // Saving the same card twice must leave a single row for AP "92", which countAp checks.
        storage.saveKeyCard(card);
        assertEquals(1, countAp("92"));

        assertTrue(storage.updateBankKey("92", 5));
        // getCurrentKeyCard is checked only after userId is set to "store-user", the user id given
        // to the card above.
        injector.getInstance(SharedPreferences.class).edit().putString("userId", "store-user").commit();
        assertEquals(5, storage.getCurrentKeyCard().getBankKey());

        assertTrue(storage.removeKeyCardByAp("92"));
        assertNull(storage.getCurrentKeyCard());
        // A second removal of the same AP finds no card and returns false.
        assertFalse(storage.removeKeyCardByAp("92"));
    }

    @Test
    public void updatesTransactionStatusBySession() {
        storage.saveTransaction(new Transaction(100, "MTS", "sess-1", "a", "d", "t", "1.00", "acc", "num", ""));
        storage.saveTransaction(new Transaction(100, "MTS", "sess-2", "a", "d", "t", "2.00", "acc", "num", ""));
        assertTrue(storage.updateTransactionStatus("sess-1", TransactionStatus.DONE));
        // An unknown session matches no row, so the update returns false.
        assertFalse(storage.updateTransactionStatus("unknown", TransactionStatus.ERROR));
        for (Transaction transaction : storage.getTransactionList()) {
            // Rows are filtered by the "sess-" prefix so only the two saved here are checked;
            // sess-2 must keep a null status.
            if (transaction.getSession().startsWith("sess-")) {
                assertEquals(transaction.getSession().equals("sess-1") ? TransactionStatus.DONE : null,
                        transaction.getStatus());
            }
        }
    }

    /** A failed query leaves the store usable for the next call. */
    @Test
    public void failedQueryLeavesTheStoreWorking() {
        // Drops the table through the shared ORMLite helper, and releaseHelper balances this
        // getHelper call.
        OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class)
                .getWritableDatabase().execSQL("DROP TABLE payment_transaction");
        OpenHelperManager.releaseHelper();
        // With the table gone the list query fails and returns null, while the key card query
        // still runs and counts 0.
        assertNull(storage.getTransactionList());
        assertEquals(0, countAp("92"));
    }

    /**
     * Counts key cards whose AP equals the argument; calling equals on the argument copes with
     * cards whose AP is null.
     */
    private int countAp(String ap) {
        int count = 0;
        for (KeyCard card : storage.getKeyCardList()) {
            if (ap.equals(card.getAp())) {
                count++;
            }
        }
        return count;
    }
}

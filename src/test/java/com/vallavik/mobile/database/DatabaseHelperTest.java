/*
 * Checks the ORMLite database helper both on a fresh database and on an upgrade. A new helper
 * creates the keycard and payment_transaction tables. A hand-built version 1 file is brought to
 * version 3, so new payments keep amount, account, number and comment while old rows read a null
 * amount.
 */
package com.vallavik.mobile.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.model.application.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void createsBothTables() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(context);
        helper.getKeyCardDao().create(new KeyCard("1", "2", "3"));
        helper.getTransactionDao().create(new Transaction(100, "MTS", "s1", "a", "d", "t", "1.00", "acc", "num", "note"));
        assertEquals(1, helper.getKeyCardDao().countOf());
        // The comment is the constructor's last argument, so reading it back checks that the
        // widest row was stored whole.
        assertEquals("note", helper.getTransactionDao().queryForAll().get(0).getComment());
        helper.close();
    }

    @Test
    public void upgradesVersionOneToThree() throws Exception {
        // Version 1: key cards as now, payments without amount, accountId, numberId and comment.
        SQLiteDatabase v1 = context.openOrCreateDatabase("com.vallavik.mobile.db", 0, null);
        // The helper opens this same file name, so it finds an existing version 1 database and
        // upgrades it instead of creating one.
        v1.execSQL("CREATE TABLE `keycard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` VARCHAR, `userKey` BIGINT,"
                + " `sd` VARCHAR, `ap` VARCHAR, `op` VARCHAR, `bankKey` INTEGER, `error` VARCHAR)");
        v1.execSQL("CREATE TABLE `payment_transaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `operatorId` INTEGER,"
                + " `name` VARCHAR, `session` VARCHAR, `authCode` VARCHAR, `date` VARCHAR, `serverTransactionId` VARCHAR,"
                + " `status` VARCHAR)");
        // The old row fills only operatorId, session and status, so every column the upgrade adds
        // starts empty for it.
        v1.execSQL("INSERT INTO `payment_transaction` (`operatorId`, `session`, `status`) VALUES (?, ?, ?)",
                new Object[] {100, "old", "DONE"});
        // The stored version number is what makes the helper treat the file as the old schema;
        // closing the file lets the helper open it.
        v1.setVersion(1);
        v1.close();

        DatabaseHelper helper = new DatabaseHelper(context);
        Dao<Transaction, Integer> transactions = helper.getTransactionDao();
        transactions.create(new Transaction(100, "MTS", "new", "a", "d", "t", "10.00", "acc", "num", "note"));
        // The version is read after the first write, once the helper has opened the file and run
        // the upgrade.
        assertEquals(3, helper.getWritableDatabase().getVersion());
        Transaction stored = transactions.queryForEq("session", "new").get(0);
        // The four added columns are joined into one string, so a single assertion checks that all
        // of them were stored: "10.00 acc num note".
        assertEquals("10.00 acc num note", stored.getAmount() + " " + stored.getAccountId() + " "
                + stored.getNumberId() + " " + stored.getComment());
        // The old row never had an amount, so after the upgrade it reads back null.
        assertTrue(transactions.queryForEq("session", "old").get(0).getAmount() == null);
        helper.close();
    }
}

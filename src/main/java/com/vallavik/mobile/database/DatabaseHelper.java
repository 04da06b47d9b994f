/*
 * Opens the app's SQLite database through OrmLite, creates the key card and transaction tables on
 * first run, and migrates older schemas step by step up to DATABASE_VERSION. Each migration step
 * alters the payment_transaction table and then calls onUpgrade again with the next version, so an
 * old database runs every later step in turn. DAOs are created lazily and dropped on close.
 */
package com.vallavik.mobile.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.model.application.Transaction;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Raising this makes OrmLite call onUpgrade; each new version needs a case there for the
     * version before it.
     */
    public static final int DATABASE_VERSION = 3;

    private final Logger logger = LoggerFactory.getLogger(DatabaseHelper.class);

    private static final String DATABASE_NAME = "com.vallavik.mobile.db";

    private Dao<KeyCard, Integer> keyCardDao = null;
    private Dao<Transaction, Integer> transactionDao = null;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * createTable fails if the KeyCard table already exists, while the Transaction table is only
     * created when missing; any SQL failure aborts with a RuntimeException.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            logger.info("onCreate");
            TableUtils.createTable(connectionSource, KeyCard.class);
            TableUtils.createTableIfNotExists(connectionSource, Transaction.class);
        } catch (SQLException e) {
            logger.error("Can't create database {}", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Traced from version 1: addPaymentColumns runs and calls onUpgrade with 2, addCommentColumn
     * runs and calls it with 3, which matches no case and ends the chain. From 2 only the comment
     * column is added.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion,
                          int currentVersion) {
        logger.info("onUpgrade db from version {} to {}", oldVersion, currentVersion);
        switch (oldVersion) {
            case 1:
                addPaymentColumns(db, connectionSource, oldVersion, currentVersion);
                break;
            case 2:
                addCommentColumn(db, connectionSource, oldVersion, currentVersion);
                break;
        }
    }

    /**
     * A failing ALTER is only printed, and the chain still moves on to the next version.
     */
    private void addCommentColumn(SQLiteDatabase db, ConnectionSource connectionSource,
                                  int oldVersion, int currentVersion) {
        try {
            getTransactionDao().executeRaw("ALTER TABLE `payment_transaction` ADD COLUMN comment TEXT;");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        onUpgrade(db, connectionSource, oldVersion + 1, currentVersion);
    }

    /**
     * If one ALTER throws, the rest of this step is skipped and the chain still moves on to the
     * next version.
     */
    private void addPaymentColumns(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion,
                                   int currentVersion) {

        try {
            getTransactionDao().executeRaw("ALTER TABLE `payment_transaction` ADD COLUMN amount TEXT;");
            getTransactionDao().executeRaw("ALTER TABLE `payment_transaction` ADD COLUMN accountId TEXT;");
            getTransactionDao().executeRaw("ALTER TABLE `payment_transaction` ADD COLUMN numberId TEXT;");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        onUpgrade(db, connectionSource, oldVersion + 1, currentVersion);
    }


    /**
     * Built once and kept until close; its object cache is turned off, so each query builds new
     * objects instead of returning cached ones.
     */
    public Dao<KeyCard, Integer> getKeyCardDao() throws SQLException {
        if (keyCardDao == null) {
            keyCardDao = getDao(KeyCard.class);
            keyCardDao.setObjectCache(false);
        }
        return keyCardDao;
    }


    public Dao<Transaction, Integer> getTransactionDao() throws SQLException {
        if (transactionDao == null) {
            transactionDao = getDao(Transaction.class);
        }
        return transactionDao;
    }

    /**
     * Clearing both DAOs makes the next getter call create a fresh one.
     */
    @Override
    public void close() {
        super.close();
        keyCardDao = null;
        transactionDao = null;
    }
}

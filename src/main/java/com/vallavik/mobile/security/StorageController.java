/*
 * Gives the app data access for key cards and transactions through DAOs of the ORMLite
 * DatabaseHelper obtained in the constructor, using inserts, queries and column-based updates and
 * deletes. Each method catches SQLException, logs it and returns a neutral value: false for the
 * update and delete methods, and null for the list queries and getCurrentKeyCard.
 * getCurrentKeyCard selects the card by the "userId" preference, which
 * CryptoController.generateKeyPair writes.
 */
package com.vallavik.mobile.security;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallavik.mobile.database.DatabaseHelper;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.model.application.Transaction;
import com.vallavik.mobile.model.application.TransactionStatus;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps the ORMLite helper. Every SQLException path except getCurrentKeyCard releases the helper
 * and obtains it again, so later calls work on a fresh one.
 */
@Singleton
public class StorageController {

    /**
     * SharedPreferences
     */
    @Inject
    private SharedPreferences preferences;
    
    /**
     * Ormlite helper class
     */
    private DatabaseHelper database;

    /**
     * Kept so releaseDatabase can obtain the helper again.
     */
    private final Context context;
    
    /**
     * Initialize class
     */
    @Inject
    public StorageController(Context context) {
        this.context = context;
        if (database == null) {
            database = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        }
    }
    
    private final Logger logger = LoggerFactory.getLogger(getClass());
    
    /**
     * Save keycard if it is not stored yet
     */
    public void saveKeyCard(KeyCard keyCard) {
        try {
            final Dao<KeyCard, Integer> keyCards = database.getKeyCardDao();
            // Looks up by the card's id and leaves an existing row untouched, so changed fields of
            // a card that is already stored are not written.
            KeyCard storedKeyCard = keyCards.queryForSameId(keyCard);
            if (storedKeyCard == null) {
                keyCards.create(keyCard);
            }
        } catch (SQLException e) {
            logger.error("writeKeyCard error {}", e);
            releaseDatabase();
        }
    }
    
    /**
     * Update bank key on keycard
     * @return true if any keycard was updated
     */
    public boolean updateBankKey(String ap, int bankKey) {
        boolean result = false;
        try {
            final Dao<KeyCard, Integer> keyCards = database.getKeyCardDao();
            final UpdateBuilder<KeyCard, Integer> updateBuilder = keyCards.updateBuilder();
            // Sets bankKey on every card with this AP; true when at least one row changed.
            updateBuilder.updateColumnValue("bankKey", bankKey);
            updateBuilder.where().eq("ap", ap);
            final int updateCount = updateBuilder.update();
            if (updateCount > 0) {
                result = true;
            }
        } catch (SQLException e) {
            logger.error("writeKeyCard error {}", e);
            releaseDatabase();
        }
        return result;
    }
    
    /**
     * Remove keycard by AP number
     * @return true if any keycard was removed
     */
    public boolean removeKeyCardByAp(String ap) {
        boolean result = false;
        try {
            final Dao<KeyCard, Integer> keyCards = database.getKeyCardDao();
            final DeleteBuilder<KeyCard, Integer> deleteBuilder = keyCards.deleteBuilder();
            // Every card with this AP is deleted. The result is false both when none matched and
            // when the delete failed.
            deleteBuilder.where().eq("ap", ap);
            final int deleteCount = deleteBuilder.delete();
            if (deleteCount > 0) {
                result = true;
            }
        } catch (SQLException e) {
            logger.error("removeKeyCardByAP error {}", e);
            releaseDatabase();
        }
        return result;
    }
    
    /**
     * Save transaction to database
     */
    public void saveTransaction(Transaction transaction) {
        try {
            final Dao<Transaction, Integer> transactions = database.getTransactionDao();
            // createIfNotExists inserts only when no row has the same id.
            transactions.createIfNotExists(transaction);
        } catch (SQLException e) {
            logger.error("transaction error {}", e);
            releaseDatabase();
        }
    }
    
    /**
     * Get current keycard by the user id stored in shared preferences
     */
    public KeyCard getCurrentKeyCard() {
        KeyCard result = null;
        final String userId = preferences.getString("userId", "");
        try {
            final Dao<KeyCard, Integer> keyCards = database.getKeyCardDao();
            final QueryBuilder<KeyCard, Integer> queryBuilder = keyCards.queryBuilder();
            queryBuilder.where().eq("userId", userId);
            final PreparedQuery<KeyCard> preparedQuery = queryBuilder.prepare();
            // queryForFirst gives null when no card matches. Unlike the other methods, an
            // SQLException here keeps the current helper.
            result = keyCards.queryForFirst(preparedQuery);
        } catch (SQLException e) {
            logger.error("Couldnt get key card from db");
        }
        return result;
    }
    
    /**
     * Get transactions list
     */
    public List<Transaction> getTransactionList() {
        // null, not an empty list, means the query failed, so callers must tell the two apart.
        List<Transaction> transactions = null;
        try {
            final Dao<Transaction, Integer> transactionDao = database.getTransactionDao();
            transactions = transactionDao.queryForAll();
        } catch (SQLException e) {
            logger.error("getTransactionList error {}", e);
            releaseDatabase();
        }
        return transactions;
    }
    
    /**
     * Get key card list
     */
    public List<KeyCard> getKeyCardList() {
        List<KeyCard> keyCards = null;
        try {
            final Dao<KeyCard, Integer> keyCardDao = database.getKeyCardDao();
            keyCards = keyCardDao.queryForAll();
        } catch (SQLException e) {
            logger.error("getKeyCardList error {}", e);
            releaseDatabase();
        }
        return keyCards;
    }
    
    /**
     * Release the database
     */
    private void releaseDatabase() {
        // Released and obtained again, so the one acquisition made in the constructor stays one.
        if (database != null) {
            OpenHelperManager.releaseHelper();
            database = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        }
    }
    
    /**
     * Update transaction status by session id
     * @return true if any transaction was updated
     */
    public boolean updateTransactionStatus(String sessionId, TransactionStatus status) {
        boolean result = false;
        try {
            logger.debug("update transaction status");
            final Dao<Transaction, Integer> transactions = database.getTransactionDao();
            final UpdateBuilder<Transaction, Integer> updateBuilder = transactions.updateBuilder();
            // Every transaction with this session id gets the new status; true when at least one
            // row changed.
            updateBuilder.updateColumnValue("status", status);
            updateBuilder.where().eq("session", sessionId);
            final int updateCount = updateBuilder.update();
            if (updateCount > 0) {
                result = true;
            }
        } catch (SQLException e) {
            logger.error("Couldnt get key card from db");
            releaseDatabase();
        }
        return result;
    }
    
}

/*
 * Stores a payment in the "payment_transaction" table through ORMLite. The public constructor
 * fills every column except id and status. ORMLite assigns the id on insert, and status is the
 * only value a setter can change afterwards. ORMLite uses the package-private no-argument
 * constructor when it builds objects from rows.
 */
package com.vallavik.mobile.model.application;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A payment as kept in the history. The amount, accountId and numberId columns came with database
 * version 2 and comment with version 3 (see DatabaseHelper).
 */
@DatabaseTable(tableName = "payment_transaction")
public class Transaction {

    /**
     * Generated by the database on insert; a newly constructed object holds 0 until it is saved.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int operatorId;

    @DatabaseField
    private String name;

    @DatabaseField
    private String session;

    @DatabaseField
    private String authCode;

    @DatabaseField
    private String date;

    @DatabaseField
    private String serverTransactionId;

    /**
     * Null after the public constructor until setStatus is called, since no constructor parameter
     * sets it.
     */
    @DatabaseField
    private TransactionStatus status;

    /**
     * Kept as a string, exactly as passed in, with no parsing or rounding.
     */
    @DatabaseField
    private String amount;

    @DatabaseField
    private String accountId;

    @DatabaseField
    private String numberId;

    @DatabaseField
    private String comment;

    /**
     * For ORMLite.
     */
    Transaction() {
    }

    /**
     * The arguments map one to one onto the columns in declaration order, minus id and status.
     */
    public Transaction(int operatorId, String name, String session, String authCode, String date,
                       String serverTransactionId, String amount, String accountId,
                       String numberId, String comment) {
        this.operatorId = operatorId;
        this.name = name;
        this.session = session;
        this.authCode = authCode;
        this.date = date;
        this.serverTransactionId = serverTransactionId;
        this.amount = amount;
        this.accountId = accountId;
        this.numberId = numberId;
        this.comment = comment;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public String getName() {
        return name;
    }

    public String getSession() {
        return session;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getDate() {
        return date;
    }

    public String getServerTransactionId() {
        return serverTransactionId;
    }

    public TransactionStatus getStatus() {
        return status;
    }

    /**
     * The only setter, so a stored record can change only its status after creation.
     */
    public void setStatus(TransactionStatus status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getNumberId() {
        return numberId;
    }

    public String getComment() {
        return comment;
    }
}

package com.vallavik.mobile.model.application;

/**
 * What the history shows of a payment before it is expanded, and what a payment keeps of its form
 * for the transaction record.
 */
public class HistoryInfo {

    private final String name;
    private final String amount;
    private final String accountId;
    private final String numberId;
    private final String comment;

    public HistoryInfo(String name, String amount, String accountId, String numberId,
                       String comment) {
        this.name = name;
        this.amount = amount;
        this.accountId = accountId;
        this.numberId = numberId;
        this.comment = comment;
    }

    public String getName() {
        return name;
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

package com.vallavik.mobile.model.application;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A dealer's key card: the dealer ids (SD, AP, OP) and the user id and key the server issued for
 * them, plus the serial of the bank key. A card that the server refused carries only its error.
 */
@DatabaseTable
public class KeyCard {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String userId;

    @DatabaseField
    private long userKey;

    @DatabaseField
    private String sd;

    @DatabaseField
    private String ap;

    @DatabaseField
    private String op;

    @DatabaseField
    private int bankKey;

    @DatabaseField
    private String error;

    /**
     * For ORMLite.
     */
    KeyCard() {
    }

    public KeyCard(String sd, String ap, String op) {
        this.sd = sd;
        this.ap = ap;
        this.op = op;
    }

    public KeyCard(String error) {
        this.error = error;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getUserKey() {
        return userKey;
    }

    public void setUserKey(long userKey) {
        this.userKey = userKey;
    }

    public String getSd() {
        return sd;
    }

    public String getAp() {
        return ap;
    }

    public String getOp() {
        return op;
    }

    public int getBankKey() {
        return bankKey;
    }

    public void setBankKey(int bankKey) {
        this.bankKey = bankKey;
    }

    public String getError() {
        return error;
    }
}

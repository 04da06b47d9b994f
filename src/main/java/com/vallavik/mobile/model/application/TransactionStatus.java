package com.vallavik.mobile.model.application;

import com.vallavik.mobile.R;

/**
 * State of a payment, each with the string shown for it in the history.
 */
public enum TransactionStatus {
    ERROR(R.string.statusError),
    IN_PROCESS(R.string.statusInProgress),
    DONE(R.string.statusDone);

    private final int stringId;

    TransactionStatus(int stringId) {
        this.stringId = stringId;
    }

    public int getStringId() {
        return stringId;
    }
}

package com.vallavik.mobile.view.adapters;

import android.widget.TextView;

/**
 * Represents a view holder class that supports {@link HistoryAdapter} child rows.
 */
class ChildViewHolder {
    /**
     * {@link TextView} that displays the payment date.
     */
    TextView date;
    /**
     * {@link TextView} that displays the session id.
     */
    TextView session;
    /**
     * {@link TextView} that displays the authorization code.
     */
    TextView authCode;
    /**
     * Label of {@link #authCode}.
     */
    TextView authCodeLabel;
    /**
     * {@link TextView} that displays the transaction status.
     */
    TextView status;
    /**
     * {@link TextView} that displays the server's transaction id.
     */
    TextView transactionId;
    /**
     * {@link TextView} that displays the account id.
     */
    TextView accountId;
    /**
     * Label of {@link #accountId}.
     */
    TextView accountIdLabel;
    /**
     * {@link TextView} that displays the number id.
     */
    TextView numberId;
    /**
     * Label of {@link #numberId}.
     */
    TextView numberIdLabel;
    /**
     * {@link TextView} that displays the amount.
     */
    TextView amount;
    /**
     * {@link TextView} that displays the comment.
     */
    TextView comment;
    /**
     * Label of {@link #comment}.
     */
    TextView commentLabel;
}

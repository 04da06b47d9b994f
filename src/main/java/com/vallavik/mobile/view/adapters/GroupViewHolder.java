package com.vallavik.mobile.view.adapters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Represents a view holder class that supports {@link HistoryAdapter} group rows.
 */
class GroupViewHolder {
    /**
     * {@link TextView} that displays the name of the history record.
     */
    TextView title;
    /**
     * {@link TextView} that displays the number or account ID of the history record.
     */
    TextView subtitle;

    /**
     * {@link ImageView} that displays an icon that shows that particular transaction
     * is done successfully.
     */
    ImageView doneIcon;
    /**
     * {@link ImageView} that displays an icon that shows that particular transaction
     * is ended with an error.
     */
    ImageView errorIcon;
    /**
     * Additional {@link TextView}; not set by {@link HistoryAdapter}.
     */
    TextView extraText;
    /**
     * {@link ImageView} that displays an icon that shows that particular transaction
     * is in progress.
     */
    ImageView inProgressIcon;
    /**
     * {@link Button} that requests a refresh of the transaction status.
     */
    Button refreshButton;
}

package com.vallavik.mobile.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.HistoryInfo;
import com.vallavik.mobile.model.application.Transaction;
import com.vallavik.mobile.model.application.TransactionStatus;

import java.util.List;
import java.util.Map;

/**
 * Represents an {@link android.widget.ExpandableListAdapter} that is used to display transactions
 * in a extended view.
 */
public class HistoryAdapter extends BaseExpandableListAdapter {
    /**
     * {@link Activity} for displaying this adapter.
     */
    private Activity activity;
    /**
     * {@link List} of {@link HistoryInfo}, providing information about every transaction.
     */
    private List<HistoryInfo> history;
    /**
     * {@link Map} of available {@link Transaction}s.
     */
    private Map<Integer, Transaction> transactions;
    /**
     * {@link View.OnClickListener} set on the refresh button of every history group.
     */
    private View.OnClickListener refreshListener;

    /**
     * Creates and returns instance of {@link HistoryAdapter} for specified {@link Activity} and
     * entities to represent
     * @param activity {@link Activity} owning displaying this adapter
     * @param history {@link List} of {@link HistoryInfo} providing information about every
     *                                transaction
     * @param transactions {@link Map} of available {@link Transaction}s
     */
    public HistoryAdapter(Activity activity, List<HistoryInfo> history, Map<Integer, Transaction> transactions) {
        this.activity = activity;
        this.history = history;
        this.transactions = transactions;
    }

    /**
     * Gets the transaction of the given group; the child position is not used.
     * @param groupPosition {@link Integer} position in dataset
     * @param childPosition {@link Integer} position in dataset
     * @return {@link Transaction} stored for the group position
     */
    public Transaction getTransaction(int groupPosition, int childPosition) {
        // childPosition is ignored. Every group position must have a map entry: a missing key
        // returns null, and getChildView and updateStatusIcons dereference the result.
        return this.transactions.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Each group has one child, so this is always 0.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The transaction is fetched before the view is built or reused; a null entry fails at the
        // first setText below.
        Transaction transaction = getTransaction(groupPosition, childPosition);
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_history, null);
            ChildViewHolder viewHolder = new ChildViewHolder();
            viewHolder.date = convertView.findViewById(R.id.historyDateValue);
            viewHolder.session = convertView.findViewById(R.id.historySessionIdValue);
            viewHolder.authCode = convertView.findViewById(R.id.historyAuthCodeValue);
            viewHolder.authCodeLabel = convertView.findViewById(R.id.historyAuthCode);
            viewHolder.status = convertView.findViewById(R.id.historyTransactionStatusValue);
            viewHolder.transactionId = convertView.findViewById(R.id.historyTransactionIdValue);
            viewHolder.accountId = convertView.findViewById(R.id.historyAccountIdValue);
            viewHolder.accountIdLabel = convertView.findViewById(R.id.historyAccountId);
            viewHolder.numberId = convertView.findViewById(R.id.historyNumberIdValue);
            viewHolder.numberIdLabel = convertView.findViewById(R.id.historyNumberId);
            viewHolder.amount = convertView.findViewById(R.id.historyAmountValue);
            viewHolder.comment = convertView.findViewById(R.id.historyCommentValue);
            viewHolder.commentLabel = convertView.findViewById(R.id.historyComment);
            convertView.setTag(viewHolder);
        }
        // The holder is attached on first inflation, so reused views carry it.
        ChildViewHolder viewHolder = (ChildViewHolder) convertView.getTag();
        viewHolder.date.setText(transaction.getDate());
        viewHolder.session.setText(transaction.getSession());
        // The status must be non-null; its string resource id is resolved through the activity.
        viewHolder.status.setText(activity.getString(transaction.getStatus().getStringId()));
        viewHolder.transactionId.setText(transaction.getServerTransactionId());
        viewHolder.amount.setText(transaction.getAmount());
        // Optional fields: a null or empty value hides both the value and its label.
        bindDetails(viewHolder, transaction);
        return convertView;
    }

    /**
     * Binds every details of a {@link ChildViewHolder} object.
     * @param viewHolder {@link ChildViewHolder} object to whom details binds
     * @param transaction {@link Transaction} based on whom binding is produced
     */
    private void bindDetails(ChildViewHolder viewHolder, Transaction transaction) {
        // A reused row may still hide the fields an earlier transaction lacked.
        for (View view : new View[] {viewHolder.comment, viewHolder.commentLabel, viewHolder.authCode,
                viewHolder.authCodeLabel, viewHolder.accountId, viewHolder.accountIdLabel, viewHolder.numberId,
                viewHolder.numberIdLabel}) {
            view.setVisibility(View.VISIBLE);
        }
        String comment = transaction.getComment();
        // Null and empty string are treated the same.
        if ((comment == null) || (comment.equals(""))) {
            viewHolder.comment.setVisibility(View.GONE);
            viewHolder.commentLabel.setVisibility(View.GONE);
        }
        else viewHolder.comment.setText(comment);
        String authCode = transaction.getAuthCode();
        if ((authCode == null) || (authCode.equals(""))) {
            viewHolder.authCode.setVisibility(View.GONE);
            viewHolder.authCodeLabel.setVisibility(View.GONE);
        }
        else viewHolder.authCode.setText(authCode);
        String accountID = transaction.getAccountId();
        if ((accountID == null) || (accountID.equals(""))) {
            viewHolder.accountId.setVisibility(View.GONE);
            viewHolder.accountIdLabel.setVisibility(View.GONE);
        }
        else viewHolder.accountId.setText(accountID);
        String numberID = transaction.getNumberId();
        if ((numberID == null) || (numberID.equals(""))) {
            viewHolder.numberId.setVisibility(View.GONE);
            viewHolder.numberIdLabel.setVisibility(View.GONE);
        }
        else viewHolder.numberId.setText(numberID);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Exactly one child per group: the transaction stored under that group position.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, consistent with hasStableIds() only while the history order
        // does not change.
        return groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getHistoryInfo(groupPosition);
    }

    /**
     * Retrieves history details from memory.
     * @param groupIndex {@link Integer} index of group
     * @return {@link HistoryInfo} object
     */
    public HistoryInfo getHistoryInfo(int groupIndex) {
        return this.history.get(groupIndex);
    }

    @Override
    public int getGroupCount() {
        // history must be non-null; its size defines the number of groups.
        return this.history.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getTransaction(groupPosition, childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.group_history, null);
            GroupViewHolder viewHolder = new GroupViewHolder();
            viewHolder.title = convertView.findViewById(R.id.historyRecord);
            // Bold is set once at creation because it never varies per row.
            viewHolder.title.setTypeface(null, Typeface.BOLD);
            viewHolder.subtitle = convertView.findViewById(R.id.historyRecordInfo);
            viewHolder.refreshButton = convertView.findViewById(R.id.historyGroupBtnRefreshStatus);
            // The listener is read only when a view is inflated. setRefreshListener must run
            // before group views are created, or those buttons keep the earlier, possibly null,
            // listener.
            viewHolder.refreshButton.setOnClickListener(refreshListener);
            viewHolder.doneIcon = convertView.findViewById(R.id.imageStatusDone);
            viewHolder.errorIcon = convertView.findViewById(R.id.imageStatusError);
            viewHolder.inProgressIcon = convertView.findViewById(R.id.imageStatusInProgress);
            convertView.setTag(viewHolder);
        }
        HistoryInfo historyInfo = getHistoryInfo(groupPosition);
        String title = "";
        String subtitle = "";
        GroupViewHolder viewHolder = (GroupViewHolder) convertView.getTag();
        // Set on every bind, so that a reused row's refresh button names the row it shows now.
        viewHolder.refreshButton.setTag(groupPosition);
        // A reused row may still hide the subtitle an earlier record lacked.
        viewHolder.subtitle.setVisibility(View.VISIBLE);
        // A null HistoryInfo leaves title and subtitle empty, but the status icons are still
        // updated.
        if(historyInfo != null) {
            title = historyInfo.getName();
            String numberID = historyInfo.getNumberId();
            String accountID = historyInfo.getAccountId();
            // Number ID wins when present. The account ID is used only when the number ID is null,
            // and both null hides the subtitle. Example: number "5", account "7" gives "5".
            if ((numberID != null) || (accountID == null)) {
                if ((numberID != null) && (accountID == null)) subtitle = numberID;
                else if (numberID != null) subtitle = numberID;
                else viewHolder.subtitle.setVisibility(View.GONE);}
            else subtitle = accountID;
        }

        viewHolder.title.setText(title);
        viewHolder.subtitle.setText(subtitle);
        updateStatusIcons(groupPosition, viewHolder);
        convertView.setBackgroundResource(android.R.drawable.menuitem_background);

        return convertView;
    }

    /**
     * Sets icons about transaction status depends on transaction's current status
     * @param groupIndex {@link Integer} index of group
     * @param viewHolder {@link GroupViewHolder} to be managed
     */
    private void updateStatusIcons(int groupIndex, GroupViewHolder viewHolder) {
        // Only one transaction exists per group, so child 0 is passed.
        TransactionStatus transactionStatus = getTransaction(groupIndex, 0).getStatus();
        switch (transactionStatus) {
            case ERROR :
                viewHolder.doneIcon.setVisibility(View.GONE);
                viewHolder.inProgressIcon.setVisibility(View.GONE);
                viewHolder.errorIcon.setVisibility(View.VISIBLE);
                break;
            case IN_PROCESS :
                viewHolder.doneIcon.setVisibility(View.GONE);
                viewHolder.inProgressIcon.setVisibility(View.VISIBLE);
                viewHolder.errorIcon.setVisibility(View.GONE);
                break;
            case DONE :
                viewHolder.doneIcon.setVisibility(View.VISIBLE);
                viewHolder.inProgressIcon.setVisibility(View.GONE);
                viewHolder.errorIcon.setVisibility(View.GONE);
                break;
            // Other statuses leave the icons as they already are.
            default :
                break;
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * This affects only group views inflated after the call.
     */
    public void setRefreshListener(View.OnClickListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}

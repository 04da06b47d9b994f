/*
 * Uses the operator list returned for HistoryActivity only to find where to send a payment status
 * check. It follows the first operator's processor to its request group and status request, then
 * passes that request's URL to activity.checkStatus. A null or empty list shows a toast instead.
 * Every path hides the progress indicator.
 */
package com.vallavik.mobile.view.activity;

import android.widget.Toast;

import com.vallavik.mobile.R;
import com.vallavik.mobile.model.operator.Operator;
import com.vallavik.mobile.model.operator.Operators;
import com.vallavik.mobile.model.operator.Processor;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Callback, that uses after network operator request
 */
public class OperatorsHistoryListener implements com.octo.android.robospice.request.listener.RequestListener<Operators> {

    final HistoryActivity activity;
    private final Logger logger;
    /**
     * Set when the listener is built and used only for the elapsed time in the success log.
     */
    private long startTime;

    public OperatorsHistoryListener(final HistoryActivity activity) {
        this.activity = activity;
        logger = LoggerFactory.getLogger(OperatorsHistoryListener.class);
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onRequestFailure(com.octo.android.robospice.persistence.exception.SpiceException e) {
        logger.error("Operators request failure {}", e.getMessage());
        activity.setSupportProgressBarIndeterminateVisibility(false);
    }

    @Override
    public void onRequestSuccess(final Operators operators) {
        logger.debug("Operators request success");
        if (operators != null && !operators.getOperators().isEmpty()) {

            logger.debug("Operators number : {} time : {}", operators.getOperators().size(), (System.currentTimeMillis() - startTime));
            List<Operator> operatorList = operators.getOperators();
            if (operatorList != null) {
                // Only the first operator is consulted; the check above guarantees the list is
                // non-empty here.
                Processor processor = operatorList.get(0).getProcessor();
                if (processor != null) {
                    Processor.RequestGroup requestGroup = processor.getRequest();
                    if (requestGroup != null) {
                        Processor.Request request = requestGroup.getStatus();
                        // If the processor or its request group is missing, no status check is
                        // made and only the progress indicator is hidden.
                        activity.checkStatus(request.getUrl());
                    }
                }
            }
        } else {
            logger.error("Operators is empty");
            Toast.makeText(activity, activity.getString(R.string.operatorIsEmpty), Toast.LENGTH_LONG).show();
        }
        activity.setSupportProgressBarIndeterminateVisibility(false);
    }
}

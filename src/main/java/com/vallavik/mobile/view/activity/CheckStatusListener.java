/*
 * Handles the response to a payment status check started from HistoryActivity. A non-null response
 * first goes through the activity's signature verifier, and only a verified response is parsed for
 * its session id, error flag and numeric result code. That result is mapped to a
 * TransactionStatus, written to the activity's transaction repository under the session id, and
 * then shown through updateStatus. Every path, failure included, ends with the progress indicator
 * hidden.
 */
package com.vallavik.mobile.view.activity;

import android.widget.Toast;

import com.vallavik.mobile.R;
import com.vallavik.mobile.crypto.ResponseParser;
import com.vallavik.mobile.model.application.TransactionStatus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Callback, that uses after check payment status request
 */
public class CheckStatusListener implements com.octo.android.robospice.request.listener.RequestListener<String> {

    final HistoryActivity activity;
    private final Logger logger;
    /**
     * Set in the constructor, so the elapsed time logged on success counts from when this listener
     * was created.
     */
    private long startTime;

    public CheckStatusListener(final HistoryActivity activity) {
        this.activity = activity;
        logger = LoggerFactory.getLogger(CheckStatusListener.class);
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onRequestFailure(com.octo.android.robospice.persistence.exception.SpiceException e) {
        logger.error("CheckStatusPaymentRequest request failure {}", e.getMessage());
        activity.setSupportProgressBarIndeterminateVisibility(false);
        Toast.makeText(activity, activity.getString(R.string.paymentRequestFailure) + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestSuccess(String response) {
        logger.debug("CheckStatusPaymentRequest request success");
        if (response == null) {
            logger.error("CheckStatusPaymentRequest is empty");
            activity.setSupportProgressBarIndeterminateVisibility(false);
            Toast.makeText(activity, activity.getString(R.string.checkPaymentStatusEmpty), Toast.LENGTH_LONG).show();
        } else {
            logger.debug("CheckStatusPaymentRequest response : {} time : {}", response, (System.currentTimeMillis() - startTime));
            // If verification fails nothing else happens: there is no toast and no repository
            // update, and only the final line hides the progress indicator.
            boolean valid = activity.messageSigner.verifySignature(response);
            if (valid) {
                String sessionId = ResponseParser.getSession(response);
                // Starts as ERROR so that both the error-flag branch and an unrecognised result
                // code store ERROR without assigning it again.
                TransactionStatus transactionStatus = TransactionStatus.ERROR;

                if (ResponseParser.hasError(response)) {
                    logger.error("Request contains error : {}", response);
                    Toast.makeText(activity, activity.getString(R.string.checkPaymentStatusRequestError), Toast.LENGTH_LONG).show();
                } else {
                    logger.debug("response {}", response);
                    int status = ResponseParser.getResult(response);

                    // 7 means finished, 2..6 are still in progress
                    if (status == 7) {
                        transactionStatus = TransactionStatus.DONE;
                    } else if (status > 1
                            && status < 7) {
                        Toast.makeText(activity, activity.getString(R.string.checkPaymentStatusRequestInProccess), Toast.LENGTH_LONG).show();
                        transactionStatus = TransactionStatus.IN_PROCESS;
                    } else {
                        // Reached for any code below 2 or above 7, for example 1 or 8, and the
                        // transaction is stored as ERROR.
                        logger.error("Request contains error : {}", response);
                        Toast.makeText(activity, activity.getString(R.string.checkPaymentStatusRequestError), Toast.LENGTH_LONG).show();
                    }
                }
                // Runs for every verified response, the error cases included, so the stored status
                // is replaced by the mapped value each time.
                activity.transactionRepository.updateTransactionStatus(sessionId, transactionStatus);
                activity.updateStatus(transactionStatus);
            }
        }
        activity.setSupportProgressBarIndeterminateVisibility(false);
    }
}

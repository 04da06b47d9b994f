/*
 * Finishes the payment step started by PaymentFragment.sendPayment, turning the reply into a
 * stored Transaction. It reads the fragment's operator, sessionId, processingId, payment date and
 * historyInfo, all set while the check and payment messages were built. It writes the result
 * through keyCardProvider.saveTransaction before opening HistoryActivity. The status is ERROR for
 * a failed request or a reply flagged with an error, and DONE only when the reply's result code is
 * 0.
 */
package com.vallavik.mobile.view.category;

import android.content.Intent;
import android.widget.Toast;

import com.vallavik.mobile.R;
import com.vallavik.mobile.crypto.ResponseParser;
import com.vallavik.mobile.model.application.Transaction;
import com.vallavik.mobile.model.application.TransactionStatus;
import com.vallavik.mobile.view.activity.HistoryActivity;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the payment response. Every path ends in newSession; a transaction is saved and history
 * opened only on request failure or a verified reply, under the session that was sent.
 */
public class PaymentRequestListener implements RequestListener<String> {

    final PaymentFragment paymentFragment;
    private final Logger logger;
    private long startTime;


    public PaymentRequestListener(PaymentFragment paymentFragment) {
        this.paymentFragment = paymentFragment;
        this.logger = LoggerFactory.getLogger(PaymentRequestListener.class);
        // Captured when the listener is built, in the same statement that executes the request, so
        // the logged duration roughly covers the round trip.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        logger.error("PaymentRequest request failure {}", spiceException.getMessage());
        ((RoboSherlockFragmentActivity) paymentFragment.context).setSupportProgressBarIndeterminateVisibility(false);
        Toast.makeText(paymentFragment.context,
                paymentFragment.context.getString(R.string.paymentRequestFailure) + spiceException.getMessage(),
                Toast.LENGTH_LONG).show();
        // Built before newSession runs, because newSession replaces sessionId and clears the
        // payment date. Building afterwards would record a new session id and a fresh timestamp
        // instead of the ones sent. The transaction id is empty because no reply exists.
        Transaction transaction = new Transaction(paymentFragment.operator.getId(),
                paymentFragment.operator.getName(),
                paymentFragment.sessionId,
                paymentFragment.processingId,
                paymentFragment.getPaymentDate(),
                "",
                paymentFragment.historyInfo.getAmount(),
                paymentFragment.historyInfo.getAccountId(),
                paymentFragment.historyInfo.getNumberId(), paymentFragment.historyInfo.getComment());

        transaction.setStatus(TransactionStatus.ERROR);
        paymentFragment.keyCardProvider.saveTransaction(transaction);
        paymentFragment.newSession();

        paymentFragment.startActivityForResult(
                new Intent(paymentFragment.context, HistoryActivity.class), 1000);

        paymentFragment.requestParams = null;

    }

    @Override
    public void onRequestSuccess(String response) {

        logger.debug("PaymentRequest request success");

        // An empty reply only shows a toast: no transaction is saved, and the cached parameters
        // stay until the final newSession empties them.
        if (response == null) {
            logger.error("PaymentRequest is empty");
            Toast.makeText(paymentFragment.context,
                    paymentFragment.context.getString(R.string.paymentRequestResponseEmpty),
                    Toast.LENGTH_LONG).show();
        } else {
            logger.debug("PaymentRequest response : {} time : {}", response, (System.currentTimeMillis() - startTime));

            // A reply that fails verification is dropped without a toast or a saved transaction;
            // only the newSession below runs.
            if (paymentFragment.signer.verifySignature(response)) {
                Transaction transaction;
                // Read before the error check, so the saved record holds the reply's transaction
                // id on both the error and the non-error path.
                String transactionId = ResponseParser.getTransId(response);
                transaction = new Transaction(paymentFragment.operator.getId(),
                        paymentFragment.operator.getName(),
                        paymentFragment.sessionId,
                        paymentFragment.processingId,
                        paymentFragment.getPaymentDate(),
                        transactionId,
                        paymentFragment.historyInfo.getAmount(),
                        paymentFragment.historyInfo.getAccountId(),
                        paymentFragment.historyInfo.getNumberId(),
                        paymentFragment.historyInfo.getComment());
                if (ResponseParser.hasError(response)) {
                    logger.error("Request contains error : {}", response);

                    Toast.makeText(paymentFragment.context,
                            paymentFragment.context.getString(R.string.paymentRequestContainError),
                            Toast.LENGTH_LONG).show();

                    transaction.setStatus(TransactionStatus.ERROR);

                } else {
                    logger.debug("Transaction id : {}", transactionId);
                    logger.debug("response {}", response);
                    // A reply without an error flag is still recorded as ERROR unless its result
                    // code is exactly 0.
                    if (ResponseParser.getResult(response) == 0) {
                        transaction.setStatus(TransactionStatus.DONE);
                        Toast.makeText(paymentFragment.context,
                                paymentFragment.context.getString(R.string.paymentTransactionDone),
                                Toast.LENGTH_LONG).show();
                    } else {
                        transaction.setStatus(TransactionStatus.ERROR);
                        Toast.makeText(paymentFragment.context,
                                paymentFragment.context.getString(R.string.paymentTransactionError),
                                Toast.LENGTH_LONG).show();
                    }

                }
                paymentFragment.keyCardProvider.saveTransaction(transaction);

                paymentFragment.startActivityForResult(
                        new Intent(paymentFragment.context, HistoryActivity.class), 1000);
                paymentFragment.requestParams = null;
            }
        }
        // Runs after the transaction is saved, so the record keeps the session id and date that
        // were actually sent.
        paymentFragment.newSession();

    }
}

/*
 * Handles the reply to the check request that PaymentFragment sends before a payment, and decides
 * whether the payment step runs. A verified, error-free reply stores the auth code in the
 * fragment's processingId and calls sendPayment, which reuses the same cached request parameters
 * and session. Every other outcome shows a toast and calls newSession, so the next attempt gets a
 * fresh session id and date. The listener reads and writes the fragment's package-private fields
 * directly, so it must be built with the fragment that sent the request.
 */
package com.vallavik.mobile.view.category;

import android.widget.Toast;

import com.vallavik.mobile.R;
import com.vallavik.mobile.crypto.ResponseParser;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AcceptPaymentListener implements RequestListener<String> {

    final PaymentFragment paymentFragment;
    private final Logger logger;
    private long startTime;

    public AcceptPaymentListener(PaymentFragment paymentFragment) {
        this.paymentFragment = paymentFragment;
        this.logger = LoggerFactory.getLogger(AcceptPaymentListener.class);
        // Taken at construction, which PaymentFragment does in the same statement that executes
        // the request, so the logged time roughly covers the round trip.
        startTime = System.currentTimeMillis();
    }


    @Override
    public void onRequestFailure(SpiceException spiceException) {
        logger.error("AcceptPaymentRequest request failure {}", spiceException.getMessage());
        ((RoboSherlockFragmentActivity) paymentFragment.context).setSupportProgressBarIndeterminateVisibility(false);
        Toast.makeText(paymentFragment.context,
                paymentFragment.context.getString(R.string.paymentRequestFailure) + spiceException.getMessage(),
                Toast.LENGTH_LONG).show();
        paymentFragment.newSession();

    }

    @Override
    public void onRequestSuccess(String response) {

        logger.debug("AcceptPaymentRequest request success");
        if (response == null) {
            logger.error("AcceptPaymentRequest is empty");
            Toast.makeText(paymentFragment.context,
                    paymentFragment.context.getString(R.string.paymentRequestFailure),
                    Toast.LENGTH_LONG).show();
            paymentFragment.newSession();
        } else {
            logger.debug("AcceptPaymentRequest response : {} time : {}", response, (System.currentTimeMillis() - startTime));

            if (paymentFragment.signer.verifySignature(response)) {

                if (ResponseParser.hasError(response)) {
                    logger.error("AcceptPaymentRequest contains error : {}", response);
                    ((RoboSherlockFragmentActivity) paymentFragment.context).setSupportProgressBarIndeterminateVisibility(false);
                    Toast.makeText(paymentFragment.context,
                            paymentFragment.context.getString(R.string.paymentRequestContainError),
                            Toast.LENGTH_LONG).show();
                    // Nulling the cached parameters makes getBaseParams rebuild them from the
                    // form, with the new SESSION value, on the next attempt.
                    paymentFragment.requestParams = null;
                    paymentFragment.newSession();

                } else {
                    // PaymentRequestListener later copies processingId into the saved Transaction.
                    // The progress indicator stays on because the payment request is sent at once.
                    paymentFragment.processingId = ResponseParser.getAuthCode(response);
                    paymentFragment.sendPayment();
                }

            } else {
                paymentFragment.requestParams = null;
                paymentFragment.newSession();
                ((RoboSherlockFragmentActivity) paymentFragment.context).setSupportProgressBarIndeterminateVisibility(false);
                Toast.makeText(paymentFragment.context,
                        paymentFragment.context.getString(R.string.bankSignMismatch),
                        Toast.LENGTH_LONG).show();
                logger.error("AcceptPaymentRequest bank sign error : {}", response);


            }
        }


    }
}

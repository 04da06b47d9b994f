/*
 * Handles the reply to a multistage step request by surfacing only errors. A failed request is
 * logged through the fragment's logger. A verified reply that ResponseParser.hasError flags hides
 * the progress indicator and shows a toast.
 */
package com.vallavik.mobile.view.category;

import android.widget.Toast;

import com.vallavik.mobile.R;
import com.vallavik.mobile.crypto.ResponseParser;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class StepRequestListener implements RequestListener<String> {
    final PaymentFragment paymentFragment;

    private StepRequestListener(PaymentFragment paymentFragment) {
        this.paymentFragment = paymentFragment;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        paymentFragment.logger.error("GetStepRequestListener request failure {}", spiceException.getMessage());
    }

    @Override
    public void onRequestSuccess(String response) {

        // A reply that fails verification, or a verified reply without an error, leaves the screen
        // unchanged.
        if (paymentFragment.signer.verifySignature(response)) {
            if (ResponseParser.hasError(response)) {
                paymentFragment.logger.error("response contains error : {}", response);
                ((RoboSherlockFragmentActivity) paymentFragment.context).setSupportProgressBarIndeterminateVisibility(false);

                Toast.makeText(paymentFragment.context,
                        paymentFragment.context.getString(R.string.multiStageRequestFailure),
                        Toast.LENGTH_LONG).show();
            }
        }

    }
}

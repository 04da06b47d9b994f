/*
 * Turns the operator list returned for CategoryActivity into the payment screen. For a non-empty
 * list it builds the operator form layout and applies any pending scanned code as the preset
 * number. It then configures the payment fragment with the layout and the activity's currently
 * selected operator and shows it. A null or empty list only produces a toast, and every path hides
 * the progress indicator.
 */
package com.vallavik.mobile.view.activity;

import android.widget.LinearLayout;
import android.widget.Toast;

import com.vallavik.mobile.R;
import com.vallavik.mobile.model.operator.Operators;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Callback, that uses after network operator request
 */
public class OperatorsCategoryListener implements com.octo.android.robospice.request.listener.RequestListener<Operators> {

    final CategoryActivity activity;
    private final Logger logger;
    /**
     * Captured at construction; the success log reports the milliseconds since then.
     */
    private long startTime;

    public OperatorsCategoryListener(final CategoryActivity activity) {
        this.activity = activity;
        logger = LoggerFactory.getLogger(OperatorsCategoryListener.class);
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

            LinearLayout operatorView = activity.buildOperatorLayout(operators);

            String scannedCode = activity.scannedCode;

            if (scannedCode != null && !scannedCode.isEmpty()) {
                activity.paymentFragment.setPresetNumber(scannedCode);
                // Cleared after use, so a scanned code presets the number only once and not on
                // later operator loads.
                activity.scannedCode = null;
            }
            activity.paymentFragment.setFormLayout(operatorView);
            activity.paymentFragment.setOperator(activity.selectedOperator);
            // The title comes from activity.selectedOperator rather than from the received list,
            // so that field must already be set when this callback runs.
            activity.paymentFragment.setTitle(activity.selectedOperator.getName());
            activity.showFragment(activity.paymentFragment);

        } else {
            logger.error("Operators is empty");
            Toast.makeText(activity, activity.getString(R.string.operatorIsEmpty), Toast.LENGTH_LONG).show();
        }
        activity.setSupportProgressBarIndeterminateVisibility(false);
    }
}

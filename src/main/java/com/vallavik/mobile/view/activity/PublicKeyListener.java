/*
 * Finishes sign-up once the server answers the public key submission. For a response without the
 * text "Error", the bank key serial is parsed out and stored against the ap value given at
 * construction. The response is then handed to the crypto controller to load asynchronously, and
 * CategoryActivity is started. A null or error response is only logged. In every case the listener
 * calls toggleFormEnabled, reversing the toggle made when the key card request began.
 */
package com.vallavik.mobile.view.activity;

import android.content.Intent;

import com.vallavik.mobile.crypto.KeyCardParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Request listener, that uses after public key request
 */
public class PublicKeyListener implements com.octo.android.robospice.request.listener.RequestListener<String> {

    final SignUpActivity activity;
    private final Logger logger;
    /**
     * The ap of the key card this public key belongs to, passed as the first argument to
     * updateBankKey.
     */
    private String ap;
    private long startTime;

    public PublicKeyListener(SignUpActivity activity, String ap) {
        this.activity = activity;
        logger = LoggerFactory.getLogger(PublicKeyListener.class);
        this.ap = ap;
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onRequestFailure(com.octo.android.robospice.persistence.exception.SpiceException e) {
        logger.error("PublicKeyRequest request failure {}", e.getMessage());
        activity.setSupportProgressBarIndeterminateVisibility(false);
        activity.toggleFormEnabled();
    }

    @Override
    public void onRequestSuccess(String response) {
        logger.debug("PublicKeyRequest request success");
        if (response == null) {
            logger.error("PublicKeyRequest is empty");
        } else {
            logger.debug("Public bank key request response : {} time : {}", response, (System.currentTimeMillis() - startTime));
            // A response containing "Error" stores no bank key and keeps the dealer on the form.
            if (response.contains("Error")) {
                logger.error("PublicKeyRequest contains error : {}", response);
            } else {
                int publicBankKeySerial = KeyCardParser.parseStatusCode(response);
                logger.debug("publicBankKeySerial {}", publicBankKeySerial);

                // The serial is stored before the key is loaded; a false result is only logged and
                // does not stop the move to CategoryActivity.
                boolean result = activity.storageController.updateBankKey(ap, publicBankKeySerial);
                logger.debug("insertion public key result : {}", result);
                activity.cryptoController.loadBankKeyAsync(response);
                Intent intent = new Intent(activity, CategoryActivity.class);
                activity.startActivity(intent);
            }
            activity.setSupportProgressBarIndeterminateVisibility(false);
        }
        activity.toggleFormEnabled();
        activity.setSupportProgressBarIndeterminateVisibility(false);
    }

}

/*
 * Drives the second half of sign-up once the key card request returns. A rejected or empty key
 * card shows a toast and re-enables the SignUpActivity form. An accepted card is saved, its ap
 * value is put in preferences, and a key pair is generated off the main thread from the card and
 * the entered code phrase. The public key is then sent through requestPublicKey, whose listener
 * takes over re-enabling the form. Each failure path calls toggleFormEnabled once, undoing the
 * single toggle made when the request started.
 */
package com.vallavik.mobile.view.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.KeyCard;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Request listener, that uses after KeyCard request
 */
public class KeyCardListener implements com.octo.android.robospice.request.listener.RequestListener<KeyCard> {

    final SignUpActivity activity;
    final Logger logger;

    public KeyCardListener(SignUpActivity activity) {
        this.activity = activity;
        logger = LoggerFactory.getLogger(KeyCardListener.class);
    }

    @Override
    public void onRequestFailure(com.octo.android.robospice.persistence.exception.SpiceException e) {
        logger.error("KeyCardRequest request failure {}", e.getMessage());
        activity.toggleFormEnabled();
        activity.setSupportProgressBarIndeterminateVisibility(false);
    }

    @Override
    public void onRequestSuccess(final KeyCard keyCard) {
        logger.debug("KeyCardRequest request success");
        if (keyCard == null) {
            logger.error("KeyCardRequest is empty");
            Toast.makeText(activity, activity.getString(R.string.keyCardRequestIsEmpty), Toast.LENGTH_LONG).show();
            activity.toggleFormEnabled();
            activity.setSupportProgressBarIndeterminateVisibility(false);
        } else {
            String keyCardError = keyCard.getError();
            // A card counts as rejected only when it carries an error and no user id; an error
            // text that comes with a user id still goes on to key generation.
            if (keyCardError != null && keyCard.getUserId() == null) {
                Toast.makeText(activity, activity.getString(R.string.code) + keyCardError + activity.getString(R.string.tryAnotherPassword), Toast.LENGTH_LONG).show();
                logger.debug("key card error : \"{}\", user id empty ", keyCardError);
                activity.toggleFormEnabled();
                activity.setSupportProgressBarIndeterminateVisibility(false);
            } else {
                activity.storageController.saveKeyCard(keyCard);
                // commit writes synchronously, so the ap value is in preferences before key
                // generation starts.
                activity.preferences.edit().putString("ap", keyCard.getAp()).commit();

                new AsyncTask<Void, Void, String>() {

                    @Override
                    protected String doInBackground(Void... voids) {

                        // Key generation runs here, off the main thread, and reads the code phrase
                        // from the field that is still disabled.
                        return activity.cryptoController.generateKeyPair(keyCard, activity.codePhraseEditText.getText().toString());
                    }

                    @Override
                    protected void onPostExecute(String publicKey) {
                        if(publicKey == null || publicKey.equals("")){
                            logger.error("Generating keys error. Empty public key");
                            Toast.makeText(activity, "Generating keys error. Empty public key", Toast.LENGTH_LONG).show();
                            activity.toggleFormEnabled();
                            activity.setSupportProgressBarIndeterminateVisibility(false);
                        }else {
                            // Passes the same card URL, user id and password that the key card
                            // request used, together with this card's ap and the generated public
                            // key.
                            activity.requestPublicKey(activity.cardUrl, keyCard.getAp(), activity.userIdEditText.getText().toString(), activity.passwordEditText.getText().toString(), publicKey);
                            Toast.makeText(activity, activity.getString(R.string.sendingKeytoPublicServer), Toast.LENGTH_LONG).show();
                        }
                    }
                }.execute();
            }
        }
    }

}

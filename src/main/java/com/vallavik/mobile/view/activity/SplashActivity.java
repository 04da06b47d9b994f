/*
 * Starts the app. It makes sure a persistent application id exists and logs device info. Then, on
 * a background thread, it initialises the crypto library and checks whether any key card is
 * stored. The next screen depends on that result, with migration taking precedence:
 * MigrationActivity when the key file manager reports secret keys and neverMigrate is not set,
 * otherwise SignUpActivity when no key cards exist and SignInActivity when they do.
 */
package com.vallavik.mobile.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.security.CryptoController;
import com.vallavik.mobile.security.FormHelper;
import com.vallavik.mobile.security.KeyFileManager;
import com.vallavik.mobile.security.StorageController;
import com.google.inject.Inject;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.activity.RoboActivity;
import roboguice.inject.ContentView;

/**
 * Splash activity
 */
@ContentView(R.layout.activity_splash)
public class SplashActivity extends RoboActivity {

    @Inject StorageController keyCardStore;
    @Inject CryptoController cryptoController;
    @Inject private SharedPreferences prefs;
    @Inject private KeyFileManager migrationChecker;
    @Inject private FormHelper formHelper;

    final Logger logger = LoggerFactory.getLogger(SplashActivity.class);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Crashlytics.start(this);
        startInit();
    }

    protected void openNextScreen(final boolean newUser) {

        // neverMigrate defaults to false, so an install that never wrote it is sent to migration
        // whenever secret keys exist.
        final boolean migrationNeeded = migrationChecker.hasSecretKeys();
        final boolean neverMigrate = prefs.getBoolean("neverMigrate", false);

        logger.debug("is neverMigrate begin {}", neverMigrate);
        if (migrationNeeded && !neverMigrate) {
            startActivity(new Intent(this, MigrationActivity.class));
        } else if (newUser) {
            startActivity(new Intent(this, SignUpActivity.class));
        } else {
            startActivity(new Intent(this, SignInActivity.class));
        }
    }

    private void ensureApplicationId() {
        // Only a missing or empty id triggers generation, so the random UUID is created once and
        // kept across launches.
        if (prefs.getString("applicationId", "").equals("")) {
            final String applicationId = UUID.randomUUID().toString();
            prefs.edit()
                    .putString("applicationId", applicationId)
                    .commit();
            logger.debug("generated application id {}", applicationId);
        }
    }

    private void startInit(){
        ensureApplicationId();
        formHelper.logDeviceInfo();
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                logger.debug("Initialise system");
                cryptoController.initLibrary();
                try {
                    // Pauses 400 ms after library initialisation; an interrupt only shortens the
                    // pause, and the key card check still runs.
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    Thread.interrupted();
                }
                List<KeyCard> keyCardList = keyCardStore.getKeyCardList();
                // A null list counts the same as an empty one, so the user is treated as new.
                return keyCardList == null || keyCardList.isEmpty();
            }

            @Override
            protected void onPostExecute(Boolean newUser) {
                openNextScreen(newUser);
            }
        }.execute();
    }
}

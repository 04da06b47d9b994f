/*
 * Collects a user id, password, code phrase and region, then runs a two-step sign-up: a key card
 * request, followed through KeyCardListener by a public key request that PublicKeyListener
 * handles. The region spinner lists display names built from the configured country codes in the
 * same order, so a selected position maps straight back to a code, and that code sets cardUrl and
 * the stored country. Both listeners read this activity's package-private fields and call
 * toggleFormEnabled and requestPublicKey. A hidden tap counter on the debug area opens
 * DebugActivity.
 */
package com.vallavik.mobile.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Window;
import com.vallavik.mobile.R;
import com.vallavik.mobile.crypto.KeyStore;
import com.vallavik.mobile.model.application.Links;
import com.vallavik.mobile.network.NetworkSpiceService;
import com.vallavik.mobile.network.request.KeyCardRequest;
import com.vallavik.mobile.network.request.PublicKeyRequest;
import com.vallavik.mobile.security.CryptoController;
import com.vallavik.mobile.security.FormHelper;
import com.vallavik.mobile.security.StorageController;
import com.vallavik.mobile.security.UrlConfig;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockActivity;
import com.google.inject.Inject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Sign up activity
 */
@ContentView(R.layout.activity_signup)
public class SignUpActivity extends RoboSherlockActivity {

    private final Logger logger = LoggerFactory.getLogger(SignUpActivity.class);

    /**
     * Holds only the most recent listener; each key card request replaces it.
     */
    private KeyCardListener keyCardListener;
    /**
     * Requests run through NetworkSpiceService, and the manager is started in onStart before any
     * request can be executed.
     */
    private com.octo.android.robospice.SpiceManager spiceManager = new com.octo.android.robospice.SpiceManager(NetworkSpiceService.class);

    @Inject private UrlConfig urlConfig;
    @Inject private FormHelper formHelper;
    @Inject CryptoController cryptoController;
    @Inject StorageController storageController;
    @Inject SharedPreferences preferences;


    @InjectView(R.id.editTextUserId) EditText userIdEditText;
    @InjectView(R.id.editTextPassword) EditText passwordEditText;
    @InjectView(R.id.editTextCodePhrase) EditText codePhraseEditText;
    @InjectView(R.id.spinner) private Spinner regionSpinner;
    @InjectView(R.id.buttonSignUp) private Button signUpButton;
    @InjectView(R.id.debug) private LinearLayout debugLayout;

    private Map<String, Links> urls;
    /**
     * Card URL for the selected region; it is set whenever the spinner reports a selection and is
     * read by submitSignUp and KeyCardListener.
     */
    String cardUrl;
    /**
     * Counts taps on the debug area and is only ever incremented in this class.
     */
    int tapCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, which applies the @ContentView layout, because window
        // features have to be requested before content is set.
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Spinner position n shows the name for getCountryCodes().get(n), and onItemSelected
        // relies on that.
        List<String> regionNames = getRegionNames();
        logger.debug("region list size {}", regionNames.size());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row_spinner, regionNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regionSpinner.setAdapter(adapter);
        regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // cardUrl receives what saveCountry returns, the card URL for the chosen code; the
                // upper-cased code itself goes to preferences.
                cardUrl = saveCountry(getCountryCodes().get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no selection the region falls back to the code "ru".
                cardUrl = saveCountry("ru");
            }
        });
        regionSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard when the spinner is touched; returning false lets the
                // spinner still handle the touch.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });

        codePhraseEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Send action submits; other editor actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    submitSignUp();
                    handled = true;
                }
                return handled;
            }
        });
        debugLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked count: taps that arrive with tapCount 0 to 4 do nothing, those with 5 and
                // 6 show a toast, and the one with 7 (the eighth tap) also opens DebugActivity;
                // later taps only toast, since the count keeps rising past 7.
                if (tapCount >= 3) {
                    if (tapCount >= 5) {
                        Toast.makeText(SignUpActivity.this, "knock knock", Toast.LENGTH_SHORT).show();
                    }
                    if (tapCount == 7) {
                        Toast.makeText(SignUpActivity.this, "Enter debug mode", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(SignUpActivity.this, DebugActivity.class);
                        startActivity(intent);
                    }
                }
                tapCount++;
            }
        });
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSignUp();
            }
        });
    }

    public void setActionBarTitle() {
        formHelper.setPlainTitle(R.string.signUpTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActionBarTitle();
    }

    final void submitSignUp() {
        String password = passwordEditText.getText().toString();
        String userId = userIdEditText.getText().toString();
        String codePhrase = codePhraseEditText.getText().toString();

        // All four values must be non-empty. The code phrase is not sent with the key card request
        // but is checked here because KeyCardListener later reads it for key generation.
        if (!cardUrl.isEmpty() && !password.isEmpty() && !userId.isEmpty() && !codePhrase.isEmpty()) {
            requestKeyCard(cardUrl, userId, password);
            logger.debug("perform KeyCard request");
        } else {
            Toast.makeText(SignUpActivity.this, getString(R.string.signUpError), Toast.LENGTH_SHORT).show();
        }
    }

    private List<String> getRegionNames() {
        List<String> regionNames = new ArrayList<String>();
        for (String code : getCountryCodes()) {
            // Builds a locale with the lower-case code as language and the upper-case code as
            // country, e.g. "ru" gives ru_RU, and takes its country name in the default locale's
            // language.
            regionNames.add(new Locale(code, code.toUpperCase(Locale.ENGLISH)).getDisplayCountry());
        }
        return regionNames;
    }

    final List<String> getCountryCodes(){
        return urlConfig.getCountryCodes();
    }

    private void requestKeyCard(String cardUrl, String userId, String password) {
        setSupportProgressBarIndeterminateVisibility(true);
        // Disables the form. Every KeyCardListener failure path toggles it back, and on success it
        // stays disabled until PublicKeyListener toggles it.
        toggleFormEnabled();
        KeyCardRequest keyCardRequest = new KeyCardRequest(cardUrl, userId, password);
        keyCardListener = new KeyCardListener(this);
        spiceManager.execute(keyCardRequest, keyCardListener);
    }

    private String saveCountry(String countryCode) {
        // Stores the upper-case code, e.g. "ru" is saved as "RU", while the card URL is looked up
        // with the code as given.
        preferences.edit().putString("country", countryCode.toUpperCase(Locale.ENGLISH)).commit();
        return urlConfig.getCardUrl(countryCode);
    }

    private Map<String, Links> loadUrls() {
        Resources res = getResources();
        // urls is read from the raw resource only once; after an IOException it stays null, so the
        // next call tries again.
        if (urls == null) {
            try {
                urls = KeyStore.readLinks(res.openRawResource(R.raw.urls));
            } catch (IOException e) {
                logger.error("Parse urls.json error {}", e);
            }
        }

        String logCountry = preferences.getString("country", "");
        logger.debug("country in prefrences {}", logCountry);
        // Unless the stored country is exactly "TEST", the "TEST" entry is dropped from the cached
        // map, and once removed it is not restored by later calls.
        if (!logCountry.equals("TEST")) {
            if (urls != null) {
                urls.remove("TEST");
            }
        }
        return urls;
    }

    @Override
    protected void onStart() {
        spiceManager.start(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        spiceManager.shouldStop();
        super.onStop();
    }

    final void toggleFormEnabled() {
        // Each control is flipped rather than set, so calls must come in pairs: one to disable
        // when a request starts and one to re-enable when it ends.
        userIdEditText.setEnabled(!userIdEditText.isEnabled());
        passwordEditText.setEnabled(!passwordEditText.isEnabled());
        codePhraseEditText.setEnabled(!codePhraseEditText.isEnabled());
        regionSpinner.setEnabled(!regionSpinner.isEnabled());
        signUpButton.setEnabled(!signUpButton.isEnabled());
    }

    /**
     * ap is handed to PublicKeyListener. KeyCardListener passes keyCard.getAp()
     * here. The form is left disabled; PublicKeyListener re-enables it.
     */
    final void requestPublicKey(String cardUrl, String ap, String userId, String password, String modulus) {
        // modulus is the public key string produced in KeyCardListener; cardUrl, userId and
        // password are the values the key card request used.
        setSupportProgressBarIndeterminateVisibility(true);
        PublicKeyRequest publicKeyRequest = new PublicKeyRequest(cardUrl, userId, password, modulus);
        PublicKeyListener publicKeyListener = new PublicKeyListener(this, ap);
        spiceManager.execute(publicKeyRequest, publicKeyListener);
    }
}

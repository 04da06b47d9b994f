/*
 * Signs a user in by checking a code phrase against the local key storage of the chosen key card.
 * init fills a spinner with the user ids of the stored key cards; each selection resolves that
 * card's AP through findAp and keeps the user id and AP in preferences and in selectedAp. The
 * keyboard send action or the button calls signIn, which opens the key storage on a background
 * task and, on success, opens the category screen. toggleInputs runs before and after the task, so
 * the inputs are disabled while it runs. Taps on the debug layout count toward opening a debug
 * screen, and Back sends the user to the home screen.
 */
package com.vallavik.mobile.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Window;
import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.security.CryptoController;
import com.vallavik.mobile.security.FormHelper;
import com.vallavik.mobile.security.StorageController;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockActivity;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_signin)
public class SignInActivity extends RoboSherlockActivity {

    @Inject
    private StorageController keyCardDao;
    @Inject
    CryptoController keyStoreManager;
    @Inject
    private FormHelper titleController;
    @Inject
    SharedPreferences preferences;

    @InjectView(R.id.debug)
    private LinearLayout debugLayout;

    @InjectView(R.id.imageViewBanner)
    private ImageView bannerImage;

    @InjectView(R.id.editTextCodePhraseSignIn)
    EditText codePhraseInput;

    @InjectView(R.id.spinnerSignIn)
    private Spinner userSpinner;

    @InjectView(R.id.buttonSignIn)
    private Button signInButton;


    /**
     * Cached by loadKeyCards on its first call; findAp reads the field directly, so it relies on
     * getUserIds having run in init first.
     */
    private List<KeyCard> keyCards;
    /**
     * AP of the currently selected key card; stays null until the spinner reports a selection, and
     * signIn refuses to run while it is null.
     */
    String selectedAp;

    final Logger logger = LoggerFactory.getLogger(SignInActivity.class);

    /**
     * Counts taps on the debug layout; it is never reset while the activity lives.
     */
    int tapCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, which super.onCreate
        // does through @ContentView.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        init();
    }

    public void setTitleText() {
        titleController.setPlainTitle(R.string.signInTitle);
    }

    private void init() {
        // The progress indicator starts hidden; toggleInputs shows it only while a sign-in task
        // runs.
        setSupportProgressBarIndeterminateVisibility(false);
        setTitleText();
        codePhraseInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action signs in; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    signIn(codePhraseInput.getText().toString());
                    return true;
                }
                return false;
            }
        });

        final List<String> userIds = getUserIds();
        final ArrayAdapter<String> userAdapter = new ArrayAdapter<String>(this, R.layout.row_spinner, userIds);
        userAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        userSpinner.setAdapter(userAdapter);
        userSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position maps into userIds because the adapter was built from that same
                // list.
                saveSelectedUser(userIds.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                saveSelectedUser(userIds.get(0));
            }
        });

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn(codePhraseInput.getText().toString());
            }
        });

        debugLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //show hint, then open the debug screen on the seventh tap
                if (tapCount >= 3) {
                    if (tapCount >= 5) {
                        Toast.makeText(SignInActivity.this, "knock knock", Toast.LENGTH_SHORT).show();
                    }
                    if (tapCount == 7) {
                        Toast.makeText(SignInActivity.this, "Enter debug mode", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(SignInActivity.this, DebugActivity.class));
                    }
                }
                tapCount++;
            }
        });
    }

    /**
     * findAp returns "" for an unknown id, so selectedAp becomes non-null once any selection is
     * made.
     */
    private void saveSelectedUser(String userId) {
        selectedAp = findAp(userId);
        logger.debug("save Selected User {} ap {}", userId, selectedAp);
        preferences.edit()
                .putString("userId", userId)
                .putString("ap", selectedAp)
                .commit();
    }

    /**
     * Empty or null input and a missing selection are rejected on the main thread; otherwise the
     * key storage check runs off the main thread.
     */
    private void signIn(final String codePhrase) {
        if ((codePhrase == null) || selectedAp == null || codePhrase.equals("")) {
            Toast.makeText(this, getString(R.string.passwordIsEmpty), Toast.LENGTH_LONG).show();
            logger.error("user id or codePhrase is empty");
        } else {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    // Disables the inputs so a second sign-in cannot start while this one runs.
                    toggleInputs();
                    super.onPreExecute();
                }

                @Override
                protected Boolean doInBackground(Void... params) {
                    boolean valid = false;

                    // Code phrase validation through opening a local key storage
                    keyStoreManager.getKeyStorage().setup(codePhrase, selectedAp);
                    if (keyStoreManager.openSecretKey(codePhrase) != null) {
                        keyStoreManager.loadPublicBankKey();
                        valid = true;
                    }
                    return valid;
                }

                @Override
                protected void onPostExecute(Boolean valid) {
                    onSignInResult(valid);
                }

                protected void onSignInResult(Boolean valid) {
                    if (valid) {
                        logger.debug("codePhrase valid");

                        preferences.edit().putBoolean("sigInValid", false).commit();
                        Intent intent = new Intent(SignInActivity.this, CategoryActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(SignInActivity.this, getString(R.string.invalidPassword), Toast.LENGTH_LONG).show();
                        logger.error("codePhrase invalid");
                    }
                    // Runs for both outcomes, re-enabling the inputs disabled in onPreExecute.
                    toggleInputs();
                }
            }.execute();
        }
    }

    /**
     * The call to setSupportProgressBarIndeterminateVisibility uses the input's state from before the flip.
     */
    final void toggleInputs() {
        setSupportProgressBarIndeterminateVisibility(codePhraseInput.isEnabled());
        // Each call flips every input, so calls must come in pairs: starting enabled, the first
        // shows progress and disables, the second hides it and re-enables.
        codePhraseInput.setEnabled(!codePhraseInput.isEnabled());
        userSpinner.setEnabled(!userSpinner.isEnabled());
        signInButton.setEnabled(!signInButton.isEnabled());
    }

    private List<String> getUserIds() {
        List<String> userIds = new ArrayList<>();
        for (KeyCard keyCard : loadKeyCards()) {
            userIds.add(keyCard.getUserId());
        }
        return userIds;
    }

    /**
     * Loads the list from storage once and reuses it on later calls.
     */
    private List<KeyCard> loadKeyCards() {
        if (keyCards == null) {
            keyCards = keyCardDao.getKeyCardList();
        }
        return keyCards;
    }

    /**
     * Returns the AP of the first card with a matching user id, or "" when none matches.
     */
    private String findAp(String selectedUserId) {
        for (KeyCard keyCard : keyCards) {
            if (keyCard.getUserId().equals(selectedUserId)) {
                return keyCard.getAp();
            }
        }
        return "";
    }

    /**
     * Only logs the touch phase; the return value always comes from the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        logger.debug("onTouch ");

        boolean eventUp;
        boolean eventDown;

        eventUp = (event.getAction() == MotionEvent.ACTION_UP) ||
                        (event.getAction() == MotionEvent.ACTION_CANCEL);
        eventDown = (event.getAction() == MotionEvent.ACTION_DOWN);

        if (eventUp) {
            logger.debug("touch is released");
        } else if (eventDown) {
            logger.debug("touch is pressed");
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        logger.debug("Finishing");
        // Launching the home category as a new task sends the app to the background without
        // finishing this activity, since super.onBackPressed is not called.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

}

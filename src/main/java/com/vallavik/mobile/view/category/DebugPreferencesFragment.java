/*
 * Debug screen for managing key stores and overriding the stored country. After onCreateView
 * inflates the layout, onViewCreated fills a spinner with the key-store files found in the app's
 * files directory, fills a spinner with fixed country codes, and attaches the handlers. Saving
 * validates four text fields, stores a KeyCard and passes the bank key text and the key-file text
 * to CryptoController. Deleting removes the selected key-store file and its key card. The debug
 * checkbox writes "country" to preferences and keeps the earlier value under "backup_country" so
 * that unchecking can restore it.
 */
package com.vallavik.mobile.view.category;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.security.CryptoController;
import com.vallavik.mobile.security.KeyFileManager;
import com.vallavik.mobile.security.StorageController;
import com.google.inject.Inject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.inject.InjectView;

public class DebugPreferencesFragment extends com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment {

    /**
     * File names read through KeyFileManager.readKeyFile, one in saveKeys and one in
     * validateKeyCardInput.
     */
    private static final String SECRET_KEY_FILE = "secret.key";
    private static final String PUBLIC_BANK_KEY_FILE = "publicBank.key";

    @InjectView(R.id.countrySpinner)
    private Spinner countrySpinner;

    @InjectView(R.id.debugModeCheckBox)
    private CheckBox debugModeCheckBox;

    @InjectView(R.id.publicKeyTextView)
    private TextView publicKeyTextView;

    @InjectView(R.id.publicBankKeyTextView)
    private TextView publicBankKeyTextView;

    @InjectView(R.id.privateKeyTextView)
    private TextView privateKeyTextView;

    @InjectView(R.id.loadKeysButton)
    private Button loadKeysButton;

    @InjectView(R.id.deleteKeyStoreButton)
    private Button deleteKeyStoreButton;

    @InjectView(R.id.keyStoreSpinner)
    private Spinner keyStoreSpinner;

    @InjectView(R.id.inputAPeditText)
    private EditText apEditText;

    @InjectView(R.id.inputOPeditText)
    private EditText opEditText;

    @InjectView(R.id.inputSDeditText)
    private EditText sdEditText;

    @InjectView(R.id.inputPswdEditText)
    private EditText pswdEditText;

    @Inject
    private Context context;

    @Inject
    private SharedPreferences preferences;

    @Inject
    private StorageController keyCardStore;

    @Inject
    private CryptoController keyUploader;

    @Inject
    private KeyFileManager keyManager;

    /**
     * This field and the three below are set by validateKeyCardInput and read right afterwards by
     * saveKeys, so they only hold current values after validation has run.
     */
    private KeyCard keyCard;

    private String apValue;

    private String pswdValue;

    private String publicBankKey;

    private final Logger logger = LoggerFactory
            .getLogger(DebugPreferencesFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_debug_preferences,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSpinners();
    }

    /**
     * The key-store list is read only here, so stores added or deleted later do not appear until
     * the view is created again.
     */
    private void setupSpinners() {
        List<String> keyStoreList = listKeyStores();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                this.context, android.R.layout.simple_spinner_dropdown_item,
                keyStoreList);
        dataAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        this.keyStoreSpinner.setAdapter(dataAdapter);

        // Lower-case codes; applyDebugMode upper-cases the selection, so "kz" is stored as "KZ".
        List<String> countryList = Arrays.asList("test",
                "ru", "ua", "kz", "mx", "in");
        dataAdapter = new ArrayAdapter<String>(
                this.context, android.R.layout.simple_spinner_dropdown_item,
                countryList);
        dataAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        this.countrySpinner.setAdapter(dataAdapter);

        this.loadKeysButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveKeys();

            }
        });

        this.deleteKeyStoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteKeyStore();

            }
        });

        this.debugModeCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applyDebugMode();

            }
        });
    }

    /**
     * Deletes the selected file from the files directory and the key card for its suffix. The
     * "deleted" toast appears only when both steps report success.
     */
    final void deleteKeyStore() {
        String selectedKeyStore = (String) this.keyStoreSpinner
                .getSelectedItem();
        logger.debug("selected keystore {}", selectedKeyStore);
        // With no key store listed there is nothing to delete.
        if (selectedKeyStore == null) {
            return;
        }
        File dir = this.context.getFilesDir();
        File file = new File(dir, selectedKeyStore);
        boolean isDelete = file.delete();
        logger.debug("kestore {} isDelete {}", selectedKeyStore, isDelete);

        // keystore files are named "keystore.<ap>"
        String ap = selectedKeyStore
                .substring(selectedKeyStore.indexOf(".") + 1);
        // Trace: for "keystore.123", indexOf(".") is 8, so the substring starts at 9 and ap is
        // "123".
        boolean isDeleteKeyCard = keyCardStore.removeKeyCardByAp(ap);
        logger.debug("remove keycard {} result {}", ap, isDeleteKeyCard);

        // The spinner is not refreshed here, so the deleted name stays in the list.
        if (isDelete && isDeleteKeyCard) {
            Toast.makeText(
                    this.context,
                    "KeqStore " + selectedKeyStore + " deleted",
                    Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(
                    this.context,
                    "KeqStore " + selectedKeyStore + "not deleted",
                    Toast.LENGTH_SHORT).show();

    }

    /**
     * Does nothing when validation fails. Otherwise it saves the key card, reads the key file, and
     * hands the AP value, password, bank key and key-file text to keyUploader.saveKeys.
     */
    final void saveKeys() {
        boolean inputValid = validateKeyCardInput();
        if (inputValid) {
            String privateKey;
            keyCardStore.saveKeyCard(keyCard);
            privateKey = keyManager.readKeyFile(SECRET_KEY_FILE);
            // A key text view is only revealed when its key was read as non-empty, and nothing
            // here hides it again.
            if (!publicBankKey.equals("")) {
                publicBankKeyTextView.setVisibility(View.VISIBLE);
            }
            if (!privateKey.equals("")) {
                privateKeyTextView.setVisibility(View.VISIBLE);
            }

            logger.debug("publicBankKey :\n {} ", publicBankKey);
            keyUploader.saveKeys(apValue, pswdValue, publicBankKey,
                    privateKey);
        }
    }

    /**
     * Any empty field shows a toast and returns false before preferences are touched, although
     * apValue and pswdValue are still overwritten. When all four fields are filled, a KeyCard is
     * built from sd, ap and op, the bank key file is read, and the result of
     * KeyFileManager.readKeyCard becomes the validation result.
     */
    private boolean validateKeyCardInput() {
        boolean result;
        String sd = sdEditText.getText().toString();
        apValue = apEditText.getText().toString();
        String op = opEditText.getText().toString();
        pswdValue = pswdEditText.getText().toString();

        if (sd.equals("") || apValue.equals("") || op.equals("")
                || pswdValue.equals("")) {
            logger.error("Key card input data wrong, check it");
            Toast.makeText(
                    context,
                    "Key card input data wrong, check it",
                    Toast.LENGTH_LONG
            ).show();
            result = false;
        } else {
            // "ap" is committed before readKeyCard runs, so it stays stored even when readKeyCard
            // returns false.
            preferences
                    .edit()
                    .putString("ap",
                            apValue).commit();
            keyCard = new KeyCard(sd, apValue, op);
            publicBankKey = keyManager.readKeyFile(PUBLIC_BANK_KEY_FILE);

            result = keyManager.readKeyCard(keyCard, SECRET_KEY_FILE,
                    publicBankKey);
        }
        return result;
    }

    /**
     * Checked: the selected country becomes "country", and the previous non-empty, different value
     * is kept as "backup_country". Unchecked: "backup_country" is copied back if present. Trace:
     * stored "RU", select "mx" and check, giving backup "RU" and country "MX"; uncheck, giving
     * country "RU".
     */
    final void applyDebugMode() {
        // The cast and toUpperCase rely on the spinner holding one of the six fixed strings.
        String countryName = ((String) this.countrySpinner.getSelectedItem())
                .toUpperCase(Locale.ENGLISH);
        if (this.debugModeCheckBox.isChecked()) {
            String backupCountry = preferences.getString(
                    "country", "");

            // Skipping an equal value keeps the real backup from being replaced by the debug
            // value, for example when the box is checked twice with "MX".
            if (!backupCountry.equals("") && !backupCountry.equals(countryName)) {
                preferences
                        .edit()
                        .putString(
                                "backup_country",
                                backupCountry)
                        .commit();
                logger.debug("backup initial country {}", backupCountry);
            }
            preferences
                    .edit()
                    .putString("country",
                            countryName).commit();
            logger.debug("enable debug mode with selected country {}",
                    countryName);
        } else {
            String initialCountry = preferences.getString(
                    "backup_country", "");

            // The backup is left in place after restoring; with no backup, "country" keeps its
            // debug value.
            if (!initialCountry.equals("")) {
                preferences
                        .edit()
                        .putString("country",
                                initialCountry).commit();
            }
        }
        // Read after the commits above, so the toast shows the value now stored.
        String statusMessage = "Debug mode " + getDebugModeLabel() + "! country "
                + preferences.getString("country",
                "");
        logger.debug(statusMessage);
        Toast.makeText(context, statusMessage, Toast.LENGTH_LONG).show();
    }

    private String getDebugModeLabel() {
        return (this.debugModeCheckBox.isChecked()) ? "enabled" : "disabled";
    }

    /**
     * Collects the names of files in the files directory that contain "keystore."; it returns an
     * empty list when the directory or its listing is null.
     */
    private List<String> listKeyStores() {
        List<String> result = new ArrayList<String>();

        File dir = context.getFilesDir();

        // listFiles returns null when the directory cannot be listed. The loop lists the directory
        // a second time.
        if (dir == null || dir.listFiles() == null)
            return result;

        for (File file : Arrays.asList(dir.listFiles())) {
            String filename = file.getName();
            if (filename.contains("keystore.")) {
                result.add(filename);
            }
        }
        return result;
    }
}

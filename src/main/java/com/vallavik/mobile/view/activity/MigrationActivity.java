/*
 * Moves the user's secret key files into the key store and key card storage, then sends the user
 * on to sign-in. On creation it shows an info dialog, lists each file from the key manager with
 * the user id parsed from it, and fills a region spinner from a fixed list of country codes. On
 * Next, each file's entered fields are checked by isInputDataCorrect, then migrateFile runs
 * importKeyStore followed by initKeyCard. importKeyStore reads the region selection through the
 * countryCodes list that init fills. The never-migrate checkbox writes its state to shared
 * preferences as soon as it changes.
 */
package com.vallavik.mobile.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.model.application.MigrationAdapterModel;
import com.vallavik.mobile.security.CryptoController;
import com.vallavik.mobile.security.FormHelper;
import com.vallavik.mobile.security.KeyFileManager;
import com.vallavik.mobile.security.StorageController;
import com.vallavik.mobile.view.adapters.MigrationAdapter;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockActivity;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_migration)
public class MigrationActivity extends RoboSherlockActivity {
    /**
     * Keys of the per-file maps returned by getEnteredValues; all four must be non-empty for a
     * file to migrate, and the AP value also names the key store entry and drives the bank key
     * lookup.
     */
    private static final String SD_KEY = "SD";
    private static final String AP_KEY = "AP";
    private static final String OP_KEY = "OP";
    private static final String PSWD_KEY = "Pswd";

    @InjectView(R.id.migrationListView)
    private ListView migrationListView;

    @InjectView(R.id.buttonMigrationNext)
    private Button nextButton;

    @InjectView(R.id.buttonMigrationCancel)
    private Button cancelButton;

    @InjectView(R.id.spinnerRegionMigration)
    private Spinner regionSpinner;

    @InjectView(R.id.migrationSkipCheckBox)
    CheckBox migrationSkipCheckBox;

    @InjectView(R.id.neverMigrateCheckBox)
    CheckBox neverMigrateCheckBox;

    @Inject
    private KeyFileManager keyManager;

    @Inject
    private StorageController keyCardDao;

    @Inject
    private CryptoController keyStoreManager;

    @Inject
    SharedPreferences preferences;

    @Inject
    private FormHelper titleController;

    /**
     * Country codes in the same order as the region spinner's items, so the spinner's selected
     * position indexes straight into this list in importKeyStore; set in init before any click can
     * happen.
     */
    private List<String> countryCodes;

    final Logger logger = LoggerFactory.getLogger(MigrationActivity.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate inflates the @ContentView layout and injects the views and services, so
        // init must run after it.
        init();
    }

    private void init() {
        //show messageDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.migrationDialog))
                .setTitle(R.string.migrationTitle);
        // The OK listener does nothing, so pressing it only closes the dialog; migration setup
        // continues regardless of the dialog.
        builder.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        Dialog dialog = builder.create();
        dialog.show();

        Toast.makeText(MigrationActivity.this, getString(R.string.migrationBegin), Toast.LENGTH_SHORT).show();

        setTitleText();

        // Keys of this map are the file identifiers later passed to readKeyFile, loadKeyCard and
        // deleteKeyFile; each value is given to parseUserId to get the user id shown for that row.
        final Map<String, String> files = keyManager.readSecretKeys();
        // Example: picking position 1 in the spinner selects "ua", which importKeyStore uses for
        // the fallback bank key and stores in preferences as "UA".
        countryCodes = Arrays.asList("ru", "ua", "kz", "in", "mx");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row_spinner,
                toCountryNames(countryCodes));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regionSpinner.setAdapter(adapter);

        List<MigrationAdapterModel> migrationAdapterModels = new ArrayList<>();
        for (String file : files.keySet()) {
            migrationAdapterModels.add(new MigrationAdapterModel(file, keyManager.parseUserId(files.get(file))));
        }

        // The adapter holds the rows and collects what the user types per file; the Next listener
        // reads it back through getEnteredValues.
        final MigrationAdapter migrationAdapter = new MigrationAdapter(this, migrationAdapterModels);
        migrationListView.setAdapter(migrationAdapter);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Map from file identifier to that file's SD, AP, OP and Pswd values as entered in
                // its row.
                Map<String,Map<String,String>> enteredValues = migrationAdapter.getEnteredValues();

                // Files are processed in map order and the loop stops at the first file that fails
                // validation or migration. Files migrated before that stay migrated.
                // migrationStatus ends true only if every processed file succeeded, and stays
                // false when nothing was entered or a file's input is incomplete.
                boolean migrationStatus = false;
                if (enteredValues != null && !enteredValues.isEmpty()) {
                    for (String file : enteredValues.keySet()) {
                        Map<String, String> keyFields = enteredValues.get(file);

                        if (isInputDataCorrect(keyFields)) {
                            migrationStatus = migrateFile(file, keyFields);

                            //jump to next file
                            if (migrationStatus) continue;
                        }
                        // Reached when a file's input is incomplete or migrateFile returned false;
                        // the break leaves every later file unprocessed.
                        migrationStatus = false;
                        break;
                    }
                }

                //redirect user to next activity if any one of cases:
                // skip checkbox selected,
                // migration status is true
                // neverMigratecheckbox was selected
                if (migrationSkipCheckBox.isChecked() || migrationStatus || neverMigrateCheckBox.isChecked()) {
                    // Either checkbox lets the user reach sign-in even when migration failed or
                    // nothing was entered.
                    startActivity(new Intent(MigrationActivity.this, SignInActivity.class));
                } else {
                    // Specific causes were already toasted by the helper methods; this adds a
                    // general failure message.
                    Toast.makeText(MigrationActivity.this, getString(R.string.migrationFailed), Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leads to sign-up instead of sign-in, without migrating anything.
                startActivity(new Intent(MigrationActivity.this, SignUpActivity.class));
            }
        });

        neverMigrateCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                logger.debug("never migrate selected state {}", isChecked);
                // commit writes synchronously, so the flag is stored on every toggle, before Next
                // is pressed or the screen is left.
                preferences.edit().putBoolean("neverMigrate", isChecked).commit();
            }
        });
    }

    public void setTitleText() {
        titleController.setPlainTitle(R.string.migrationTitle);
    }

    private List<String> toCountryNames(List<String> countryCodes) {
        List<String> countryNames = new ArrayList<>();
        for (String countryCode : countryCodes) {
            // Builds a Locale whose country part is the uppercased code, e.g. "kz" gives country
            // "KZ", and takes that country's name in the device's default language for the spinner
            // label.
            countryNames.add(new Locale(countryCode, countryCode.toUpperCase(Locale.ENGLISH)).getDisplayCountry());
        }
        return countryNames;
    }

    /**
     * Returns true only when all four fields are present and non-empty; otherwise it shows a long
     * toast itself, so the caller does not report this case.
     */
    private boolean isInputDataCorrect(Map<String,String> keyFields) {
        boolean correct = false;
        String sd = keyFields.get(SD_KEY);
        String ap = keyFields.get(AP_KEY);
        String op = keyFields.get(OP_KEY);
        String pswd = keyFields.get(PSWD_KEY);
        if (sd != null &&
                ap != null &&
                op != null &&
                pswd != null &&
                !sd.equals("") &&
                !ap.equals("") &&
                !op.equals("") &&
                !pswd.equals("") ) {
            correct = true;
        }
        logger.debug("isInputDataCorrect {}", correct);
        if (!correct) {
            Toast.makeText(this, "Заполните все индентификаторы дилера для выбранного ключа", Toast.LENGTH_LONG).show();
        }

        return correct;
    }

    /**
     * An empty file name or missing parameters are logged and count as failure. With &&,
     * initKeyCard runs only after importKeyStore returned true, so no key card is built for a file
     * whose keys were not saved.
     */
    private boolean migrateFile(String file, Map<String, String> filesParams) {
        boolean successfulMigration = false;
        if (file.equals("") || filesParams == null || filesParams.isEmpty()) {
            logger.error("file {} or map of parameters didn't exists", file);
        } else {
            if (importKeyStore(file, filesParams) && initKeyCard(file, filesParams)) {
                successfulMigration = true;
            }
        }
        return successfulMigration;
    }

    /**
     * Pairs the file's secret key with a bank public key and saves both in the key store under the
     * entered AP.
     */
    private boolean importKeyStore(String file, Map<String, String> filesParams) {
        String secretKey = keyManager.readKeyFile(file);
        String sd = filesParams.get(SD_KEY);
        String ap = filesParams.get(AP_KEY);
        String op = filesParams.get(OP_KEY);
        String pswd = filesParams.get(PSWD_KEY);
        // The bank key is looked up first by the AP serial; if that gives nothing, the spinner's
        // country picks a fallback key, and with neither this file fails with a toast.
        String bankPublicKeyFile = keyManager.findKeyFileBySerial(ap);
        String countryShortName = countryCodes.get(regionSpinner.getSelectedItemPosition());
        if (bankPublicKeyFile == null || bankPublicKeyFile.equals("")) {
            bankPublicKeyFile = keyManager.findBankKeyForCountry(countryShortName);
            if (bankPublicKeyFile == null || bankPublicKeyFile.equals("")) {
                logger.error("Didn't found any public bank key ");
                Toast.makeText(this, getString(R.string.migrationPublicBankKeyNotFound), Toast.LENGTH_SHORT).show();
                return false;
            }
            logger.debug("Didn't find any sign bank key, use default public bank key");
        }
        // Read here before the checks below, so the key file is read even when the migration of
        // this file stops later.
        String bankPublicKey = keyManager.readKeyFile(bankPublicKeyFile);

        //checks whether user input correct data or not during migration
        if (ap == null || sd == null || op == null || pswd == null) {
            logger.error("params sd, ap, op or psw are empty");
        } else if (keyStoreManager.checkSecretKey(secretKey, pswd)) {
            // Only when isKeyStored(ap) is true are the AP and uppercased country written to
            // preferences and the keys saved; otherwise a toast names the AP as already existing.
            if (keyStoreManager.isKeyStored(ap)) {
                logger.debug("short country name : {}", countryShortName);
                preferences.edit()
                        .putString("ap", ap)
                        .putString("country", countryShortName.toUpperCase(Locale.ENGLISH)).commit();

                keyStoreManager.saveKeys(ap, pswd, bankPublicKey, secretKey);
                return true;
            } else {
                logger.debug("Keystore with ap {} already exist", ap);
                Toast.makeText(this, getString(R.string.keystoreWithAP) + ap + getString(R.string.alreadyExist), Toast.LENGTH_LONG).show();
            }
        } else {
            logger.error("wrong password");
            Toast.makeText(this, getString(R.string.migrationPasswordKeyMismatch), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Builds a KeyCard from SD, AP and OP, lets loadKeyCard fill it from the file, then saves it
     * through the storage controller. The source file is deleted after saveKeyCard returns, and
     * the delete result is only logged, so a failed delete does not fail the migration.
     */
    private boolean initKeyCard(String file, Map<String, String> filesParams) {
        boolean keyCardSaved;
        String sd = filesParams.get(SD_KEY);
        String ap = filesParams.get(AP_KEY);
        String op = filesParams.get(OP_KEY);

        if (ap == null || sd == null || op == null) {
            keyCardSaved = false;
        } else {
            KeyCard migratedKeyCard = new KeyCard(sd, ap, op);

            if (keyManager.loadKeyCard(migratedKeyCard, file)) {
                keyCardSaved = true;
                keyCardDao.saveKeyCard(migratedKeyCard);
                boolean deleted = keyManager.deleteKeyFile(file);
                logger.debug("file {} have remove state : {}", file, deleted);
            } else {
                keyCardSaved = false;
                logger.error("Migration failed! Init key card contain error");
                Toast.makeText(this, getString(R.string.migrationFailed), Toast.LENGTH_SHORT).show();
            }
        }

        return keyCardSaved;
    }
}

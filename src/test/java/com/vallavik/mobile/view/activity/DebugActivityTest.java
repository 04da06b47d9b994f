/*
 * Covers the hidden DebugActivity reached from SignUpActivity. Eight taps on the debug view open a
 * password gate. Past the gate, the screen loads key files into a key card and a key store,
 * deletes a key store, and switches the country preference while keeping the own country as
 * backup. launch boots the device and takes the sign-up screen that every test starts from.
 * preferences builds a new DebugActivity, calls onCategorySelected and idles the main looper so
 * the fragment swap has run before any view lookup.
 */
package com.vallavik.mobile.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.vallavik.crypt.ShadowCrypto;
import com.vallavik.device.Device;
import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.security.CryptoController;
import com.vallavik.mobile.security.StorageController;
import com.vallavik.mobile.view.category.DebugSignInFragment;

import java.io.File;
import java.io.FileWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SignUpActivity signUp;

    @Before
    public void launch() throws Exception {
        Device.boot();
        Device.launch();
        signUp = Device.next(SignUpActivity.class);
    }

    /** DebugActivity past its gate, as the gate's own call onCategorySelected leaves it. */
    private DebugActivity preferences() {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        activity.onCategorySelected();
        // The fragment swap is queued on the main looper; idling runs it so the preference views
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(DebugActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void eighthTapOpensTheGateThatRefusesAWrongPassword() {
        // Seven taps start nothing; only the eighth opens the gate.
        for (int i = 0; i < 7; i++) {
            signUp.findViewById(R.id.debug).performClick();
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        signUp.findViewById(R.id.debug).performClick();
        DebugActivity gate = Device.next(DebugActivity.class);

        // A wrong password and an empty one both give the same toast and keep the sign-in fragment
        // on screen.
        for (String password : new String[] {"wrong", ""}) {
            type(gate, R.id.debugPasswordEditText, password);
            gate.findViewById(R.id.debugSignInButton).performClick();
            assertEquals("Password invalid", ShadowToast.getTextOfLatestToast());
            assertTrue(gate.getSupportFragmentManager().findFragmentById(R.id.details) instanceof DebugSignInFragment);
        }
    }

    @Test
    public void loadKeysFromFilesThenDeleteTheKeyStore() throws Exception {
        DebugActivity activity = preferences();
        // No key store yet: delete has nothing to act on
        activity.findViewById(R.id.deleteKeyStoreButton).performClick();
        activity.findViewById(R.id.loadKeysButton).performClick();
        // With every field empty the load is refused before any file is read.
        assertEquals("Key card input data wrong, check it", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.inputSDeditText, "17031");
        type(activity, R.id.inputAPeditText, "17032");
        type(activity, R.id.inputOPeditText, "17033");
        type(activity, R.id.inputPswdEditText, "secret1");
        activity.findViewById(R.id.loadKeysButton).performClick();
        // Once the fields are filled the load looks for secret.key and stops when it is missing,
        // creating no store file.
        assertEquals("File secret.key not found", ShadowToast.getTextOfLatestToast());
        final File keyStore = new File(app.getFilesDir(), "keystore.17032");
        assertFalse(keyStore.exists());

        // The loader reads secret.key and publicBank.key from the keys folder on external storage.
        final File keys = new File(Environment.getExternalStorageDirectory(), "keys");
        keys.mkdirs();
        // Element 0 of the dealer's pair is written as the private key file and element 1 of the
        // bank's pair as its public key, as the key store asserts below confirm.
        final String[] pair = ShadowCrypto.generateKeysInMemory("dealer1", 101, 512, "secret1");
        final String bankKey = ShadowCrypto.generateKeysInMemory("bank", 5, 512, "bank")[1];
        new FileWriter(new File(keys, "secret.key")).append(pair[0]).close();
        new FileWriter(new File(keys, "publicBank.key")).append(bankKey).close();
        activity.findViewById(R.id.loadKeysButton).performClick();
        final StorageController cards = RoboGuice.getInjector(app).getInstance(StorageController.class);
        KeyCard card = cards.getKeyCardList().get(0);
        // The user key 101 and bank key 5 match the numbers passed to generateKeysInMemory, and
        // the AP comes from the input field.
        assertEquals("dealer1 101 17032 5", card.getUserId() + " " + card.getUserKey() + " " + card.getAp() + " " + card.getBankKey());
        CryptoController crypto = RoboGuice.getInjector(app).getInstance(CryptoController.class);
        // Keys are stored under names ending with the AP, here "_17032".
        assertEquals(pair[0], crypto.getKeyStorage().getKey("privateKey_17032"));
        assertEquals(bankKey, crypto.getKeyStorage().getKey("publicBankKey_17032"));

        // A new screen is built so the spinner lists the store created just now.
        activity = preferences();
        Spinner stores = (Spinner) activity.findViewById(R.id.keyStoreSpinner);
        for (int i = 0; i < stores.getCount(); i++) {
            // The item is chosen by its text rather than by a fixed position.
            if ("keystore.17032".equals(stores.getItemAtPosition(i))) stores.setSelection(i);
        }
        activity.findViewById(R.id.deleteKeyStoreButton).performClick();
        assertEquals("KeqStore keystore.17032 deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(keyStore.exists());
        // Deleting the store also removes its key card.
        assertTrue(cards.getKeyCardList().isEmpty());
    }

    @Test
    public void debugBoxSetsTheChosenCountryAndRestoresTheOwnOne() {
        final SharedPreferences prefs = RoboGuice.getInjector(app).getInstance(SharedPreferences.class);
        // After boot the country preference is "RU".
        assertEquals("RU", prefs.getString("country", ""));
        DebugActivity activity = preferences();
        ((Spinner) activity.findViewById(R.id.countrySpinner)).setSelection(3);
        // Checking debug mode applies the country chosen in the spinner (position 3 gives "KZ")
        // and saves the previous one as backup_country.
        activity.findViewById(R.id.debugModeCheckBox).performClick();
        assertEquals("KZ", prefs.getString("country", ""));
        assertEquals("RU", prefs.getString("backup_country", ""));
        // Checked again on a reopened screen, the own country stays the backup
        activity = preferences();
        ((Spinner) activity.findViewById(R.id.countrySpinner)).setSelection(3);
        activity.findViewById(R.id.debugModeCheckBox).performClick();
        // Unchecking restores the backup, which is still "RU" and not the "KZ" set by the first
        // check.
        activity.findViewById(R.id.debugModeCheckBox).performClick();
        assertEquals("RU", prefs.getString("country", ""));
    }
}

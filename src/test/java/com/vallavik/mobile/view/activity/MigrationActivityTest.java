/*
 * Drives the key migration screen under Robolectric, with key files placed in the emulated
 * external storage's keys directory. Setup writes a generated secret key and the bank public key
 * there and launches into MigrationActivity. enter() fills the first row and presses Next. The
 * tests cover a successful migration, errors that keep both the file and the screen, recycled list
 * rows, and the never-migrate choice.
 */
package com.vallavik.mobile.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.vallavik.crypt.ShadowCrypto;
import com.vallavik.device.Device;
import com.vallavik.mobile.R;
import com.vallavik.mobile.crypto.KeyStore;
import com.vallavik.mobile.model.application.Key;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.security.CryptoController;
import com.vallavik.mobile.security.StorageController;

import java.io.File;
import java.io.FileWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class MigrationActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final File keys = new File(Environment.getExternalStorageDirectory(), "keys");
    /**
     * Kept from setup so the migrated private key can be compared with it and the extra key files
     * can reuse it.
     */
    private String secretKey;
    private MigrationActivity activity;

    /** dealer1's secret key file (password secret1) and the bank key file, then the launch. */
    @Before
    public void launchWithKeyFiles() throws Exception {
        String bankKey = Device.boot().getBankPublicKey();
        // Only the first element of the generated array is written, as the secret key file's
        // content.
        secretKey = ShadowCrypto.generateKeysInMemory("dealer1", 101, 1024, "secret1")[0];
        keys.mkdirs();
        new FileWriter(new File(keys, "sec1.key")).append(secretKey).close();
        new FileWriter(new File(keys, "bank.iks")).append(bankKey).close();
        Device.launch();
        activity = Device.next(MigrationActivity.class);
    }

    /** Checks the file's row, types SD, AP, OP and the password and presses Next. */
    private void enter(String password) {
        View row = ((ListView) activity.findViewById(R.id.migrationListView)).getChildAt(0);
        // Clicking toggles the box, so it is clicked only when unchecked; without this check, a
        // second enter() in the same test would uncheck the row.
        if (!((CheckBox) row.findViewById(R.id.groupMigrationCheckBox)).isChecked()) {
            row.findViewById(R.id.groupMigrationCheckBox).performClick();
        }
        ((EditText) row.findViewById(R.id.etMigrationSD)).setText("17031");
        ((EditText) row.findViewById(R.id.etMigrationAP)).setText("17032");
        ((EditText) row.findViewById(R.id.etMigrationOP)).setText("17033");
        ((EditText) row.findViewById(R.id.etMigrationPswd)).setText(password);
        activity.findViewById(R.id.buttonMigrationNext).performClick();
    }

    @Test
    public void rightEntryMigratesTheFile() throws Exception {
        enter("secret1");
        Device.next(SignInActivity.class);
        assertFalse(new File(keys, "sec1.key").exists());
        KeyCard card = RoboGuice.getInjector(app).getInstance(StorageController.class).getKeyCardList().get(0);
        // User key 101 is the number passed to generateKeysInMemory, and the AP is the value typed
        // into the AP field.
        assertEquals("dealer1 101 17032 5", card.getUserId() + " " + card.getUserKey() + " " + card.getAp() + " " + card.getBankKey());
        // The private key is stored under privateKey_ plus the AP, and it holds the same text that
        // was in the file.
        assertEquals(secretKey, RoboGuice.getInjector(app).getInstance(CryptoController.class)
                .getKeyStorage().getKey("privateKey_17032"));
    }

    @Test
    public void errorsKeepTheFileAndTheScreen() throws Exception {
        enter("");
        // An empty password fails the field check, which has its own toast.
        assertTrue(ShadowToast.showedToast("Заполните все индентификаторы дилера для выбранного ключа"));
        enter("wrong");
        assertTrue(ShadowToast.showedToast("The password does not open the key"));
        // A key saved under AP 17032 beforehand makes the correct password hit the duplicate check
        // instead of migrating.
        KeyStore.saveKey("17032", new Key("privateKey_17032", "x"), app);
        enter("secret1");
        assertTrue(ShadowToast.showedToast("Key store with AP 17032 already exists"));
        // Without the bank key file, the right password gets further and fails at a later step.
        new File(keys, "bank.iks").delete();
        enter("secret1");
        // The specific message is shown first and the generic failure message last, so both are
        // checked in different ways.
        assertEquals("Migration failed", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast("Bank public key not found"));
        assertTrue(new File(keys, "sec1.key").exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A checked row scrolled out of sight gives its view to no other file. */
    @Test
    public void scrolledRowsShowTheirOwnFile() throws Exception {
        // Fourteen more files give fifteen rows, enough for the list to scroll and recycle row
        // views.
        for (int i = 2; i <= 15; i++) {
            new FileWriter(new File(keys, "sec" + i + ".key")).append(secretKey).close();
        }
        // Relaunch so the new files are listed; the setup launch only saw sec1.key.
        Device.launch();
        activity = Device.next(MigrationActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.migrationListView);
        list.getChildAt(0).findViewById(R.id.groupMigrationCheckBox).performClick();
        // Two jumps: the first puts row 0's view aside, the second hands it out again
        shadowOf(Looper.getMainLooper()).idle();
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 must be off screen, or the loop below would find its own checked box.
        assertTrue(list.getFirstVisiblePosition() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(((CheckBox) list.getChildAt(i).findViewById(R.id.groupMigrationCheckBox)).isChecked());
        }
    }

    @Test
    public void neverMigrateIsKeptAndCancelOpensSignUp() throws Exception {
        activity.findViewById(R.id.neverMigrateCheckBox).performClick();
        activity.findViewById(R.id.buttonMigrationCancel).performClick();
        // Relaunching with sec1.key still on disk goes to sign-up, which shows the never-migrate
        // choice was stored.
        Device.next(SignUpActivity.class);
        Device.launch();
        Device.next(SignUpActivity.class);
    }
}
